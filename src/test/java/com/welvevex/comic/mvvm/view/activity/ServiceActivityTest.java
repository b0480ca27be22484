/*
 * Checks the customer-service screens. The hub's two entries start the refund and chat activities,
 * and its back icon finishes it. The refund form sends nothing while empty and, once filled,
 * finishes with a single toast. The chat clears its input on send and shows the sent line followed
 * by a reply.
 */
package com.welvevex.comic.mvvm.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevex.comic.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ServiceActivityTest extends ScreenDriver {

    @Test
    public void theEntriesOpenRefundAndChatAndBackCloses() {
        ServiceActivity hub = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        tap(hub, R.id.ll_reimburse);
        // getNextStartedActivity consumes the recorded intent, so the next tap's intent is read on
        // its own.
        Intent refund = shadowOf(hub).getNextStartedActivity();
        assertEquals(ReimburseActivity.class.getName(), refund.getComponent().getClassName());
        tap(hub, R.id.ll_chat);
        Intent chat = shadowOf(hub).getNextStartedActivity();
        assertEquals(ServiceChatActivity.class.getName(), chat.getComponent().getClassName());
        tap(hub, R.id.iv_back);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void aRefundRequestAndAChatMessageReachTheService() {
        ReimburseActivity refund = Robolectric.buildActivity(ReimburseActivity.class).setup().get();
        tap(refund, R.id.tv_reimburse_submit); // empty: not sent
        type(refund, R.id.et_reimburse_content, "Chapter 3 was charged twice");
        type(refund, R.id.et_reimburse_contact, MOBILE);
        tap(refund, R.id.tv_reimburse_submit);
        waitFor(refund::isFinishing);
        assertEquals(refund.getString(R.string.reimburse_sent), ShadowToast.getTextOfLatestToast());
        // One toast in all, so the empty first submit showed none.
        assertEquals(1, ShadowToast.shownToastCount());

        ServiceChatActivity chat = Robolectric.buildActivity(ServiceChatActivity.class).setup().get();
        type(chat, R.id.et_chat_input, "Hello");
        tap(chat, R.id.tv_chat_send);
        // The input is cleared at once on the send tap, before any answer.
        assertEquals("", text(chat, R.id.et_chat_input));
        LinearLayout rows = chat.findViewById(R.id.ll_chat_messages);
        // Two rows are expected, the user's message first and then the reply, which arrives later
        // and so is polled for.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Hello", ((TextView) rows.getChildAt(0)).getText().toString());
        assertTrue(((TextView) rows.getChildAt(1)).getText().toString().startsWith("Thank you!"));
    }
}
