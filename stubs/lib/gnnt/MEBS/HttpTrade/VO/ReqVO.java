package gnnt.MEBS.HttpTrade.VO;

/**
 * Stand-in for the maker's HttpTrade library, which can't be had: base of a request VO.
 * Gson sends its fields, with the protocol name, as the body.
 */
public abstract class ReqVO {
    protected String name;

    /** A new response VO of the class the reply parses into. */
    public abstract RepVO getRepVO();
}
