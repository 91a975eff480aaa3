// Stand-in for Forge's net.minecraftforge.fml.common.event.FMLInterModComms (host): messages one mod sends another;
// the host hands a mod the messages sent to it (Forge's IMC event, between init and post-init).
package net.minecraftforge.fml.common.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

public class FMLInterModComms {
    private static final List<IMCMessage> messages = new ArrayList<IMCMessage>();

    /** Sends the mod a message whose value is a Function class, made when the mod reads it. */
    public static void sendFunctionMessage(String modId, String key, String functionClassName) {
        messages.add(new IMCMessage(modId, key, functionClassName));
    }

    /** The host's own: takes out the messages sent to the mod. */
    public static List<IMCMessage> fetch(String modId) {
        List<IMCMessage> found = new ArrayList<IMCMessage>();
        for (Iterator<IMCMessage> it = messages.iterator(); it.hasNext();) {
            IMCMessage message = it.next();
            if (message.modId.equals(modId)) {
                found.add(message);
                it.remove();
            }
        }
        return found;
    }

    public static class IMCMessage {
        public final String key;
        private final String modId;
        private final String value;

        IMCMessage(String modId, String key, String value) {
            this.modId = modId;
            this.key = key;
            this.value = value;
        }

        @SuppressWarnings("unchecked")
        public <T, V> Optional<Function<T, V>> getFunctionValue(Class<T> functionFrom, Class<V> functionTo) {
            try {
                return Optional.of((Function<T, V>) Class.forName(value).asSubclass(Function.class).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                return Optional.empty();
            }
        }
    }
}
