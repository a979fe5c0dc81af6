// Stand-in for Forge (stubs/): a chat line the game received; cancelled, it leaves game chat.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ClientChatReceivedEvent extends Event {

    public byte type;
    public ITextComponent message;

    public ClientChatReceivedEvent(byte type, ITextComponent message) {
        this.type = type;
        this.message = message;
    }
}
