/*
 * Checks item behaviour through console commands. Emergency batteries top up the worn suit and are
 * used up. Active redstone explodes and burns its holder, which tests detect by the "Explosion at"
 * text the game prints.
 */
package by.calterio.irradiation;

import static org.junit.jupiter.api.Assertions.*;

import by.calterio.irradiation.data.component.AntiradSuitComponent;
import by.calterio.irradiation.item.ModItems;

import org.junit.jupiter.api.Test;

/** Emergency batteries and active redstone. */
class ItemsTest extends GameTestBase {
    @Test
    void emergencyBatteryChargesTheWornSuitUpToItsMax() {
        // 300 ticks in the nether leave the suit at 84; the small battery adds 15 to reach 99, the
        // large one stops at the 100 maximum, and each is consumed.
        run("config instantRadiation true", "item chest irradiation:antirad_suit", "tp 0 64 0 the_nether", "tick 300");
        assertEquals(84F, AntiradSuitComponent.getCharge(chest()), 1e-3);
        run("item mainhand irradiation:small_redstone_emergency_battery", "use");
        assertEquals(99F, AntiradSuitComponent.getCharge(chest()), 1e-3);
        assertTrue(player().getMainHandItem().isEmpty());
        run("item mainhand irradiation:large_redstone_emergency_battery", "use");
        assertEquals(100F, AntiradSuitComponent.getCharge(chest()));
        assertTrue(player().getMainHandItem().isEmpty());
    }

    @Test
    void emergencyBatteryStaysWithoutTheSuit() {
        // Without a worn suit the use does nothing and the battery stays in hand.
        run("item mainhand irradiation:medium_redstone_emergency_battery", "use");
        assertEquals(ModItems.MEDIUM_REDSTONE_EMERGENCY_BATTERY.get(), player().getMainHandItem().getItem());
    }

    @Test
    void aStackOfActiveRedstoneExplodesAndSetsTheHolderOnFire() {
        // Two active redstone explode on the next tick, empty slot 0, cost health and set the
        // player on fire for at least 199 ticks.
        String out = run("give irradiation:active_redstone 2", "tick 1");
        assertTrue(out.contains("Explosion at 0.50 64.11 0.50 in minecraft:overworld, power 1.26"), out);
        assertTrue(player().getRemainingFireTicks() >= 199);
        assertTrue(player().getInventory().getItem(0).isEmpty());
        assertTrue(player().getHealth() < 20);
    }

    @Test
    void oneActiveRedstoneExplodesOnlyWhenDroppedSwungOrHitWith() {
        // A single one stays quiet while held, but dropping it, swinging it or hitting a zombie
        // with it each explode; the swing also spawns 50 flame and 50 large smoke particles.
        assertFalse(run("give irradiation:active_redstone", "tick 5").contains("Explosion"));
        assertTrue(run("drop").contains("Explosion"));
        assertTrue(run("give irradiation:active_redstone", "swing").contains("Explosion"));
        assertEquals(50, game.client().particleEngine.get("FLAME"));
        assertEquals(50, game.client().particleEngine.get("LARGE_SMOKE"));
        player().setHealth(20);
        // Stripping every non-digit from the summon output leaves the zombie's id for the attack
        // command.
        String zombie = run("summon minecraft:zombie 2 64 0").replaceAll("\\D", "");
        assertTrue(run("give irradiation:active_redstone", "attack " + zombie).contains("Explosion at 2.00 64.12 0.00"));
    }

    @Test
    void creativePlayersAreSpared() {
        // None of the triggers explode in creative, and health stays at 20.
        String out = run("gamemode creative", "give irradiation:active_redstone 5", "tick 5", "drop", "swing");
        assertFalse(out.contains("Explosion"), out);
        assertEquals(20F, player().getHealth());
    }
}
