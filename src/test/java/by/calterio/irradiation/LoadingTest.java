/*
 * Checks through console output and reflection that the mod loads and registers: the creative
 * tab's entries and English names, every registry holder resolving, upgrade tooltips, and the
 * config file on disk together with edits made through the config command.
 */
package by.calterio.irradiation;

import static org.junit.jupiter.api.Assertions.*;

import by.calterio.irradiation.block.ModBlockEntities;
import by.calterio.irradiation.block.ModBlocks;
import by.calterio.irradiation.client.screen.ModMenuTypes;
import by.calterio.irradiation.data.component.ModDataComponents;
import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.entity.ModEntities;
import by.calterio.irradiation.item.ModItems;
import by.calterio.irradiation.sound.ModSounds;
import by.calterio.irradiation.structure.ModStructures;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

/** The mod loads and registers everything; upgrade tooltips; the config file and the config screen. */
class LoadingTest extends GameTestBase {
    @Test
    void creativeTabListsItsEntriesWithEnglishNames() {
        // 36 entries with the suppressor last; a name beginning with item.irradiation or
        // block.irradiation would mean a missing translation.
        String out = run("creative");
        assertTrue(out.contains("\"Irradiation\""), out);
        assertTrue(out.contains("36 entries"), out);
        assertTrue(out.contains("36. Radiation Suppressor (irradiation:radiation_suppressor)"), out);
        assertFalse(out.contains(". item.irradiation") || out.contains(". block.irradiation"), out);
    }

    @Test
    void everyRegisteredHolderResolves() throws IllegalAccessException {
        // Reads every public Supplier-typed field of these classes with field.get(null), as static
        // fields, and requires get() to return non-null, naming the failing field.
        for (Class<?> type : List.of(ModItems.class, ModBlocks.class, ModBlockEntities.class, ModMenuTypes.class, ModSounds.class,
                ModEntities.class, ModDataComponents.class, ModStructures.class, DataAttachments.class, Irradiation.class))
            for (Field field : type.getFields())
                if (Supplier.class.isAssignableFrom(field.getType()))
                    assertNotNull(((Supplier<?>) field.get(null)).get(), type.getSimpleName() + "." + field.getName());
        // The structure type must also be registered under its expected id.
        assertEquals("irradiation:irradiated_structure",
                net.minecraft.core.registries.BuiltInRegistries.STRUCTURE_TYPE.getKey(ModStructures.IRRADIATED_STRUCTURE.get()).toString());
    }

    @Test
    void upgradeTooltipsShowTheirStats() {
        // The advanced radius upgrade shows efficiency and radius but no capacity line; the
        // moderate suit upgrade shows max charge and resistance.
        run("item mainhand irradiation:advanced_radius_suppressor_upgrade");
        String suppressor = run("tooltip");
        assertTrue(suppressor.contains("Efficiency: -3") && suppressor.contains("Radius: 7") && !suppressor.contains("Capacity"), suppressor);
        run("item mainhand irradiation:moderate_capacity_suit_upgrade");
        String suit = run("tooltip");
        assertTrue(suit.contains("Max Charge: 65.0") && suit.contains("Radiation Resistance: -0.25"), suit);
    }

    @Test
    void configIsWrittenWithDefaultsAndEditedThroughTheScreen() throws Exception {
        // The file holds the defaults once the game has started; each accepted command edit is
        // saved to it and reaches the static fields through the config event.
        var file = GAME_DIR.resolve("config/irradiation-common.toml");
        String written = Files.readString(file);
        assertTrue(written.contains("gracePeriod = 10") && written.contains("instantRadiation = false")
                && written.contains("unaffectedByRadEntities = []"), written);

        assertTrue(run("config gracePeriod 2").contains("Grace Period (days) (gracePeriod): 2"));
        assertEquals(2, Config.gracePeriod);
        assertTrue(Files.readString(file).contains("gracePeriod = 2"));

        assertTrue(run("config unaffectedByRadEntities minecraft:zombie").contains("Saved"));
        assertEquals(1, Config.unaffectedByRadEntities.size());
        // An unknown entity fails validateEntityName and -1 falls below the 0 minimum; both are
        // rejected and the earlier values remain.
        assertTrue(run("config unaffectedByRadEntities minecraft:no_such_mob").contains("Invalid value"));
        assertTrue(run("config gracePeriod -1").contains("Invalid value"));
        assertEquals(1, Config.unaffectedByRadEntities.size());
        assertEquals(2, Config.gracePeriod);
    }
}
