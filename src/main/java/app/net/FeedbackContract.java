package app.net;

/**
 * Sends the user's feedback text and the email to answer to.
 */
public interface FeedbackContract {
    void submitFeedback(String content, String email);
}
