// Stand-in for SMSSDK's event callback (cn.smssdk.EventHandler): afterEvent, as the app overrides it.
package cn.smssdk;

public abstract class EventHandler {

    public abstract void afterEvent(int event, int result, Object data);
}
