/*
 * Payment requests whose parameters follow, in order, those of OrderApi's getOrderStatus,
 * getPayList, createOrder, getOrderDesk and getH5PayOrder.
 */
package app.net;

public interface PlaybackListener {
    void getOrderStatus();
    void getPayList(int type);
    void createOrder(int type, String comicId, int payType, String itemId);
    void getOrderDesk(String orderParams);
    void getH5PayOrder(int type, String itemId, String comicId);
}
