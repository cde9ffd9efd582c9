/*
 * Keeps the logged-in user's IDs in a process-wide singleton and runs communication tasks. Tasks
 * given to addTask run one at a time, in submission order, on the single background thread of
 * mExecutor. Both communicate getters build a new HttpCommunicate from Config's current server URL
 * on each call, so a changed sm6.server property applies to the next request.
 */
package gnnt.MEBS.Sale.m6;

import gnnt.MEBS.HttpTrade.HttpCommunicate;
import gnnt.MEBS.Sale.m6.task.CommunicateTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 *功能描述：内存数据，保存登录用户信息
 */
public class MemoryData {
    private static final MemoryData INSTANCE = new MemoryData();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private String mUserID;
    private String mTraderID;
    private long mSessionID;

    public static MemoryData getInstance() {
        return INSTANCE;
    }

    // 设置用户信息，设置后初始化完成
    public void setUserInfo(String userID, String traderID, long sessionID) {
        mUserID = userID;
        mTraderID = traderID;
        mSessionID = sessionID;
    }

    /**
     * True once setUserInfo has run with a non-null user ID.
     */
    public boolean initIsFinish() {
        return mUserID != null;
    }

    public String getUserID() {
        return mUserID;
    }

    public String getTraderID() {
        return mTraderID;
    }

    public long getSessionID() {
        return mSessionID;
    }

    // 交易通信
    public HttpCommunicate getHttpCommunicate() {
        return new HttpCommunicate(Config.getServerURL());
    }

    // 查询通信
    public HttpCommunicate getReportHttpCommunicate() {
        return new HttpCommunicate(Config.getServerURL());
    }

    // 在后台线程执行通信任务
    public void addTask(CommunicateTask task) {
        task.execute(mExecutor);
    }
}
