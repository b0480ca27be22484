/*
 * Drives the two comment view models through the host fragment and checks what their callbacks
 * receive from the server: a report's message, a like's new state, a sent reply, the reply list
 * and a comment's details. Liking and sending first log a user in. The effect of sendComment is
 * checked by reading the reply list afterwards, where the new reply follows the two existing ones.
 */
package app.chapter;

import static org.junit.Assert.assertEquals;

import com.welvevex.comic.mvvm.model.bean.comment.CommentDetails;
import com.welvevex.comic.mvvm.model.bean.comment.ReplyList;

import org.junit.Test;

/** CommentViewModel and CommentViewModel2 against the stand-in server (CommentApi). */
public class CommentViewModelsTest extends ViewModelTest {

    @Test
    public void reportCommentSendsTheReport() {
        load(CommentViewModel.class).reportComment("1001", "https://img.standin.invalid/shot.jpg", "Spoilers in the title");
        assertEquals("report received", result("onSuccess").getMsg());
    }

    @Test
    public void likeCommentDeliversTheNewState() {
        logIn("13800138000");
        load(CommentViewModel2.class).likeComment("2", true);
        assertEquals(Boolean.TRUE, data("onLiked"));
    }

    @Test
    public void sendCommentSendsTheReply() {
        logIn("13800138000");
        CommentViewModel2 viewModel = load(CommentViewModel2.class);
        // The reply goes to comment "1", with the two middle arguments left null.
        viewModel.sendComment("1", null, null, "Agreed!");
        assertEquals("comment sent", result("onSent").getMsg());
        viewModel.getReplyList(null, "1", 1, 10);
        // Comment 1 starts with two replies (see getReplyListDeliversTheReplies), so the reply
        // just sent is third, at index 2.
        assertEquals("Agreed!", this.<ReplyList>data("onReplies").getList().get(2).getContent());
    }

    @Test
    public void getReplyListDeliversTheReplies() {
        load(CommentViewModel2.class).getReplyList(null, "1", 1, 10);
        ReplyList replies = data("onReplies");
        assertEquals(2, replies.getTotal());
        assertEquals("Same here, chapter 3 especially.", replies.getList().get(0).getContent());
    }

    @Test
    public void getCommentDetailsDeliversTheComment() {
        load(CommentViewModel2.class).getCommentDetails("1");
        CommentDetails comment = data("onDetails");
        assertEquals("The ending made me cry.", comment.getContent());
        assertEquals(2, comment.getReply_count());
    }
}
