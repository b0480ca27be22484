/*
 * Requests the task list and a task completion, with the same parameters as TaskApi's getTaskList
 * and completeTask.
 */
package app.net;

public interface ResetListener {
    void getTaskList();
    void completeTask(String taskId, String isDouble);
}
