package app.net;

import com.melvitix.tools.bean.Bean;

import u176c.u1ef0.u1e14;

public interface SpecialApi {

    /**
     * Takes two ints, code and extra, and returns a string wrapped in a Bean.
     */
    u1e14<Bean<String>> getSpecialValue(
            int code,
            int extra
    );
}
