/*
 * Single request that asks for the task with the given id to be finished.
 */
package app.net;

public interface FinishListener {
    void finishTask(String taskId);
}
