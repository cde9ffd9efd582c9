package gnnt.MEBS.HttpTrade.VO;

/**
 * Stand-in for the maker's HttpTrade library, which can't be had: base of a response VO.
 * A retcode of 0 or more is success; a negative one comes with retMessage.
 */
public abstract class RepVO {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(long retcode, String retMessage) {
        result = new Result();
        result.retcode = retcode;
        result.retMessage = retMessage;
    }

    public static class Result {
        private long retcode;
        private String retMessage;

        public long getRetcode() {
            return retcode;
        }

        public String getRetMessage() {
            return retMessage;
        }
    }
}
