// Stand-in for Forge's event (stubs/).
package net.minecraftforge.fml.common.eventhandler;

public class Event {

    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Every event can be cancelled here, while Forge throws for a non-cancelable event.
     */
    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
