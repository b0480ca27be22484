package core.base.event;

/** Event posted on EventBus: a code saying what happened and its data. */
public class BusEvent<T> {
    public int code;
    public T data;

    public BusEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
