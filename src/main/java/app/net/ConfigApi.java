package app.net;

import com.welvevex.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import u176c.u1ef0.u1e14;

/**
 * A single read with no arguments. The Config arrives wrapped in a Bean.
 */
public interface ConfigApi {

    u1e14<Bean<Config>> getConfig();
}
