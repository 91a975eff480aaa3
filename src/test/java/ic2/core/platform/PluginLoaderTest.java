/*
 * Boots the host and checks which plugins the loader returns: jei and telecompat load, the jei
 * plugin runs its load hook, and baubles returns nothing.
 */
package ic2.core.platform;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.HostExample;
import ic2.core.IC2;

import org.junit.Test;

public class PluginLoaderTest {
    @Test
    public void loadsThePluginsThatCanLoadAndRunsTheirHooks() throws Exception {
        HostExample.boot();
        assertNotNull(IC2.loader.getPlugin("jei", ic2.jeiIntigration.SubModul.class));
        assertTrue(ic2.jeiIntigration.SubModul.load);
        assertNotNull(IC2.loader.getPlugin("telecompat", ic2.teleIntigration.SubModul.class));
        // A lookup under a loaded id but the wrong class returns null rather than the plugin.
        assertNull(IC2.loader.getPlugin("telecompat", ic2.jeiIntigration.SubModul.class));
        assertNull(IC2.loader.getPlugin("baubles", Object.class));
    }
}
