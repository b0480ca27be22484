package app.chapter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** CommentViewModel and CommentViewModel2 against the stand-in server (CommentApi). */
public class CommentViewModelsTest extends ViewModelTest {

    @Test
    public void onResultSendsTheReport() {
        load(CommentViewModel.class).onResult("1001", "https://img.standin.invalid/shot.jpg", "Spoilers in the title");
        assertEquals("report received", result("onSuccess").getMsg());
    }

    @Test
    public void setFavoriteDeliversTheNewState() {
        server.signIn("13800138000");
        load(CommentViewModel2.class).setFavorite("2", true);
        assertEquals(Boolean.TRUE, data("onLiked"));
    }

    @Test
    public void submitReportSendsTheReply() {
        server.signIn("13800138000");
        load(CommentViewModel2.class).submitReport("1", null, null, "Agreed!");
        assertEquals("comment sent", result("onSent").getMsg());
    }

    @Test
    public void submitCommentDeliversTheReplies() {
        load(CommentViewModel2.class).submitComment(null, "1", 1, 10);
        data("onReplies");
    }

    @Test
    public void getCommentDetailsDeliversTheComment() {
        load(CommentViewModel2.class).getCommentDetails("1");
        data("onDetails");
    }
}
