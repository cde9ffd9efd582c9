package gnnt.MEBS.HttpTrade;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import gnnt.MEBS.HttpTrade.VO.RepVO;
import gnnt.MEBS.HttpTrade.VO.ReqVO;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's HttpTrade library, which can't be had: posts a request VO as JSON to
 * the server and parses the reply into the request's response VO. A request that fails comes
 * back as that response VO with retcode -1 and the error text.
 */
public class HttpCommunicate {
    private static final Gson GSON = new Gson();
    private final String mUrl;

    public HttpCommunicate(String url) {
        mUrl = url;
    }

    public RepVO getResponseVO(ReqVO reqVO) {
        RepVO repVO = reqVO.getRepVO();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(GSON.toJson(reqVO).getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                return GSON.fromJson(in, repVO.getClass());
            }
        } catch (IOException | JsonParseException e) {
            repVO.setResult(-1, e.toString());
            return repVO;
        }
    }
}
