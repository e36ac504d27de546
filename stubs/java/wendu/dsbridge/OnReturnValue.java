// Stands in for DSBridge's OnReturnValue: receives what a page handler called from native returned.
package wendu.dsbridge;

public interface OnReturnValue<T> {

    void onValue(T value);
}
