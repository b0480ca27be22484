package app.net;

import com.welvevex.comic.mvvm.model.bean.message.InteractMessage;
import com.welvevex.comic.mvvm.model.bean.message.MessageList;
import com.welvevex.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import u176c.u1ef0.u1e14;

/**
 * System and interact lists take the same type and limit arguments and differ only in element
 * type.
 */
public interface MessageApi {

    u1e14<Bean<MessageList<SystemMessage>>> getSystemMessages(
            int type,
            int limit
    );

    /**
     * Marking a message read returns an untyped Bean<Object>, not the updated message.
     */
    u1e14<Bean<Object>> markMessageRead(String messageId);

    u1e14<Bean<MessageList<InteractMessage>>> getInteractMessages(
            int type,
            int limit
    );
}
