// Stands in for DSBridge's CompletionHandler (wendu.dsbridge, not served): how a native method called
// from the page hands back its result.
package wendu.dsbridge;

public interface CompletionHandler {

    void complete(String value);
}
