package com.app.comic.mvvm.contract;

import com.melvitix.tools.bean.Bean;
import com.welvevex.comic.mvvm.model.bean.UserInfo;

/**
 * The purchase page's callbacks for a plain string answer and for a user answer.
 */
public interface BannerSlideView {
    void onStringBean(Bean<String> bean);

    void onUserInfoBean(Bean<UserInfo> bean);
}
