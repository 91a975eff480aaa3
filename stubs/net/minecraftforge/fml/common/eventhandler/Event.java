// Stand-in for Forge's net.minecraftforge.fml.common.eventhandler.Event (host): an event posted on a bus; cancelable when
// its class (or a superclass) is marked @Cancelable. No handler here sets a result, so it stays DEFAULT.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCancelable() {
        for (Class<?> type = getClass(); type != null && type != Event.class; type = type.getSuperclass()) {
            if (type.isAnnotationPresent(Cancelable.class)) return true;
        }
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
        this.canceled = cancel;
    }

    public Result getResult() {
        return Result.DEFAULT;
    }

    public enum Result {
        DENY, DEFAULT
    }
}
