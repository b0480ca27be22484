package app.data;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.ChapterDetails;
import com.welvevex.comic.mvvm.model.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;

import core.base.mvvm.ResultLiveData;

/** State shared across the app's screens while it runs. */
public final class DataBus {
    /** Chapter details already fetched, keyed by "work_id|chapter_id". */
    public static Map<String, Bean<ChapterDetails>> cache = new HashMap<>();
    /** The signed-in user as the server last sent it. */
    public static ResultLiveData<Bean<UserInfo>> userInfoData = new ResultLiveData<>();
    /** The signed-in user kept in memory; null before sign-in. */
    public static UserInfo cachedUser;
    /** Signed-in user's id; empty when signed out. */
    public static String userId = "";
    /** Key of the bookshelf tab to open; empty opens history. */
    public static String tabKey = "";
    /** The mobile number the last SMS code went to, and when it was sent. */
    public static String savedMobile;
    public static long lastSendTime;
    /** WeChat app id the payment requests are made with. */
    public static String appId = "";

    private DataBus() {
    }
}
