/*
 * Drives the running client with console commands and checks what the latest frame recorded. The
 * checks cover HUD lines, the active sound list, fog shape and distance, per-type particle counts,
 * and the lines drawn for block, entity and armor renderers. Each test starts from the world
 * startWorld prepares, with radiation off until a test turns it on.
 */
package by.calterio.irradiation;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.shaders.FogShape;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** The suit HUD, the radiation sound loops, the irradiated world on the client (fog, particles) and the renderers. */
class ClientTest extends GameTestBase {
    GameRenderer frame() {
        return game.client().gameRenderer;
    }

    @Test
    void hudShowsLevelSuitAndBatteryInTheLevelsColour() {
        // After 40 ticks in the overworld the HUD has three lines: level 1, suit charge 99.9 and
        // the uncharged battery at 0.
        run("item chest irradiation:antirad_suit", "item offhand irradiation:small_rechargeable_battery", "config instantRadiation true", "tick 40");
        assertTrue(frame().hud.get(0).startsWith("\u26A0 LEVEL: 1  [#019BFFFF"), frame().hud.toString());
        assertTrue(frame().hud.get(1).startsWith("\u26A1 SUIT: 99.9"), frame().hud.toString());
        assertTrue(frame().hud.get(2).startsWith("\u26A1 BATTERY: 0"), frame().hud.toString());
        // The nether raises the level to 2, and the first line's colour code changes with it.
        run("tp 0 64 0 the_nether", "tick 5");
        assertTrue(frame().hud.get(0).startsWith("\u26A0 LEVEL: 2  [#01F5E227"), frame().hud.toString());
        // Taking away the battery removes its line, leaving two; a hidden GUI or no worn suit
        // leaves none.
        run("item offhand minecraft:air", "tick 1");
        assertEquals(2, frame().hud.size());
        run("hidegui on", "tick 1");
        assertTrue(frame().hud.isEmpty());
        run("hidegui off", "item chest minecraft:air", "tick 1");
        assertTrue(frame().hud.isEmpty());
    }

    @Test
    void radiationLoopFollowsTheLevelWhileTheSuitIsWorn() {
        run("item chest irradiation:antirad_suit", "config instantRadiation true", "tick 40");
        // The loop plays at the player's position, switches sound when the level changes and stops
        // once the suit is removed.
        assertEquals("[irradiation:radiation_level_1 at 0.5 64.0 0.5 (looping)]", game.client().getSoundManager().getActive().toString());
        run("tp 0 64 0 the_nether", "tick 5");
        assertEquals("[irradiation:radiation_level_2 at 0.0 64.0 0.0 (looping)]", game.client().getSoundManager().getActive().toString());
        run("item chest minecraft:air", "tick 1");
        assertTrue(game.client().getSoundManager().getActive().isEmpty());
    }

    @Test
    void irradiatedWorldHasFogAndParticlesOutsideZones() {
        // Without instant radiation the world is still in its grace period, so the fog keeps the
        // cylinder shape and no END_ROD particles are counted.
        run("tick 40");
        assertEquals(FogShape.CYLINDER, frame().fogShape);
        assertNull(game.client().particleEngine.get("END_ROD"));
        run("config instantRadiation true");
        startWorld();
        // startWorld resets instantRadiation to false, so it is set again for the new world.
        run("config instantRadiation true", "tick 40");
        assertEquals(FogShape.SPHERE, frame().fogShape);
        // Fog end lies in 100..360 after 40 ticks and has settled at exactly 100 after 400 more.
        assertTrue(frame().fogEnd >= 100 && frame().fogEnd < 360);
        // 200 END_ROD particles a tick over 40 ticks gives 8000.
        assertEquals(200 * 40, game.client().particleEngine.get("END_ROD"));
        run("tick 400");
        assertEquals(100F, frame().fogEnd);
    }

    @Test
    void noParticlesInsideASafetyZone() {
        run("config instantRadiation true", "setblock 0 64 0 irradiation:radiation_suppressor");
        var suppressor = (by.calterio.irradiation.block.RadiationSuppressorBlockEntity) player().level().getBlockEntity(new net.minecraft.core.BlockPos(0, 64, 0));
        // Slot 0 takes the redstone fuel and slot 1 the radius upgrade; setOn starts the
        // suppressor without pressing its button.
        suppressor.getInventory().setStackInSlot(0, new ItemStack(net.minecraft.world.item.Items.REDSTONE, 10));
        suppressor.getInventory().setStackInSlot(1, new ItemStack(by.calterio.irradiation.item.ModItems.FLAWLESS_RADIUS_SUPPRESSOR_UPGRADE.get()));
        suppressor.setOn(true);
        run("tick 20");
        // Clearing once the zone has had 20 ticks to form counts only the next 20 ticks, whose
        // ceiling is 200 * 20 = 4000.
        game.client().particleEngine.clear();
        run("tick 20");
        // 200 a tick are spread around the player; those falling in the zone are not added
        int added = game.client().particleEngine.get("END_ROD");
        assertTrue(added > 0 && added < 200 * 20, "END_ROD " + added);
    }

    @Test
    void renderersResolveTheirModelsTexturesAndAnimations() {
        // One of each rendered thing is placed near the player so a single frame draws them all.
        run("setblock 0 64 4 irradiation:radiation_suppressor", "setblock 0 64 -4 irradiation:suit_workstation",
                "summon irradiation:radiation_emitter 0 64 6 RadLevel=4 RadRange=5", "item chest irradiation:antirad_suit", "tick 1");
        String drawn = String.join("\n", frame().world);
        assertTrue(drawn.contains("radiation_suppressor.geo.json (1 bones), texture irradiation:textures/radiation_suppressor.png, animation off"), drawn);
        assertTrue(drawn.contains("suit_workstation.geo.json"), drawn);
        assertTrue(drawn.contains("RadiationEmitterRenderer, texture irradiation:empty.png"), drawn);
        assertTrue(drawn.contains("antirad_suit worn in CHEST: model irradiation:geo/antirad_suit.geo.json"), drawn);
        // Using the suppressor opens its screen, whose GUI texture appears in the status output a
        // tick later.
        run("use 0 64 4");
        assertTrue(run("tick 1", "status").contains("<texture irradiation:textures/gui/suppressor_gui.png"));
    }
}
