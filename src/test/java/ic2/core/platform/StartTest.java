/*
 * Checks start-up services after the host boots. It covers the config answering from defaults, and
 * a config file being read, range-limited, rewritten and read again with change notices. It also
 * covers the language registry translating and formatting after a reload, and a key used too often
 * being reported through the platform. Each config test writes its own file in a temporary folder,
 * so no file carries over between tests.
 */
package ic2.core.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.HostExample;
import ic2.core.IC2;
import ic2.core.platform.config.IC2Config;
import ic2.core.platform.lang.components.base.LangComponentHolder.TranslationComp;
import ic2.core.platform.lang.storage.Ic2InfoLang;
import ic2.core.platform.lang.storage.Ic2ItemLang;
import ic2.core.platform.registry.Ic2Lang;

public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void boot() throws Exception {
        HostExample.boot();
    }

    @Test
    public void configAnswersFromDefaults() {
        assertEquals(8, IC2.config.getInt("RFPerEU"));
        assertTrue(IC2.config.getFlag("MinerLapotron"));
        assertEquals(0.5F, IC2.config.getFloat("masterVolume"), 0F);
        assertEquals("minecraft:glass_pane, minecraft:stick, minecraft:snowball, IC2:scaffold", IC2.config.getText("recyclerBlacklist"));
    }

    @Test
    public void configFileValuesAreReadLimitedAndWrittenBack() throws Exception {
        File file = folder.newFile("ic2.cfg");
        // A mistyped number keeps the default; a text keeps its accent and backslash through a rewrite.
        Files.write(file.toPath(), "balance.cropDifficulty=7\nbalance.RFPerEU=4\nworld.maxWindStreams=five\ncrafting.recyclerBlacklist=caf\u00e9 a\\\\b\n".getBytes(StandardCharsets.UTF_8));
        IC2Config config = new IC2Config();
        // load returns a count, four for this four-line file; cropDifficulty's 7 is outside its
        // allowed range and is held at 3, both in memory and in the rewritten file.
        assertEquals(4, config.load(file));
        assertEquals(3, config.getInt("CropDifficulty"));
        assertEquals(4, config.getInt("RFPerEU"));
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written.contains("balance.cropDifficulty=3\n"));
        assertTrue(written.contains("world.maxWindStreams=5\n"));
        IC2Config reread = new IC2Config();
        List<String> changed = new ArrayList<>();
        reread.addConfigNotify(entries -> entries.forEach(entry -> changed.add(entry.getId())));
        // The second load reads the file the first one rewrote, so it returns 76 rather than 4,
        // and uuEU reads 1.0 though the original file never named it.
        assertEquals(76, reread.load(file));
        assertEquals(1.0F, reread.getFloat("uuEU"), 0F);
        // In the file the backslash was written doubled, so reading it gives a single backslash;
        // the accented character survives the UTF-8 round trip.
        assertEquals("caf\u00e9 a\\b", reread.getText("recyclerBlacklist"));
        // The listener gets ids in exactly this order; maxWindStreams, reset to 5, is not among
        // them.
        assertEquals(Arrays.asList("recyclerBlacklist", "CropDifficulty", "RFPerEU"), changed);
    }

    @Test
    public void dateLimitedFlagsKeepTheirSettingInTheFile() throws Exception {
        File file = folder.newFile("ic2.cfg");
        Files.write(file.toPath(), "gags.enableSuddenlyHoes=true\ngags.enableSeasonal=true\n".getBytes(StandardCharsets.UTF_8));
        new IC2Config().load(file);
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The rewrite keeps both flags true and in the order they were written.
        assertTrue(written.contains("gags.enableSuddenlyHoes=true\ngags.enableSeasonal=true\n"));
    }

    @Test
    public void languageRegistryTranslatesAfterReload() {
        Ic2Lang.getInstance().reload();
        assertEquals("item.itemFuelCanEmpty", Ic2ItemLang.fuelCan.getUnlocalized());
        assertEquals("Empty Fuel Can", Ic2ItemLang.fuelCan.getLocalized());
        assertEquals("Press \u00a7bSHIFT\u00a77 for more", Ic2Lang.pressShift.getLocalized());
        assertEquals("Speed 32 EU/t", Ic2InfoLang.euReaderSinkInfo.getLocalizedFormatted(32));
        // An argument that does not fit %d throws nothing; the pattern comes back behind a Format
        // error prefix.
        assertEquals("Format error: Speed %d EU/t", Ic2InfoLang.euReaderSinkInfo.getLocalizedFormatted("x"));
        // Under the default language this entry returns its own key, not a translation.
        assertEquals("miscInfo.yes.name", Ic2Lang.yes.getLocalized());
    }

    @Test
    public void tenthEntryOfOneKeyIsReported() {
        List<String> errors = new ArrayList<>();
        Platform old = IC2.platform;
        // A stub platform records displayError messages; the finally block puts the original back
        // so later tests use it.
        IC2.platform = new Platform() {
            @Override
            public void displayError(String error) {
                errors.add(error);
            }
        };
        try {
            for (int i = 0; i < 9; i++) new TranslationComp("test.duplicate.name");
            assertTrue(errors.isEmpty());
            // The tenth component with the same key is the first to be reported, with exactly one
            // non-empty message.
            new TranslationComp("test.duplicate.name");
            assertEquals(1, errors.size());
            assertFalse(errors.get(0).isEmpty());
        } finally {
            IC2.platform = old;
        }
    }
}
