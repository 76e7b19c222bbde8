/*
 * Checks radiation over time by ticking the world from the console. It covers the daily countdown
 * to an irradiated world, exposure and damage outside zones, and suit and battery drain. Armor and
 * spawn rules, the emitter entity and redstone charging of the player are tested too, as is the
 * syncing of server values into the client player's data.
 */
package by.calterio.irradiation;

import static org.junit.jupiter.api.Assertions.*;

import by.calterio.irradiation.data.component.AntiradSuitComponent;
import by.calterio.irradiation.data.component.ChargeComponent;
import by.calterio.irradiation.data.level.Countdown;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Countdown, exposure, the suit, armor, spawns, the emitter, redstone charge and player sync. */
class RadiationTest extends GameTestBase {
    @Test
    void countdownWarnsOnceADayThenIrradiatesTheWorld() {
        // One day is 24000 ticks, so 2020 ticks cover the first warning and 22000 more reach tick
        // 24020, past the end of the grace period.
        run("config gracePeriod 1");
        String firstDay = run("tick 20", "tick 2000");
        // With limit -1 split keeps a trailing empty piece, so pieces minus one counts the "[Chat]
        // 1" lines: exactly one.
        assertEquals(1, firstDay.split("\\[Chat] 1\n", -1).length - 1, firstDay);
        assertTrue(run("status").contains("irradiation:warn_9"));
        assertFalse(IrradiationClient.isWorldIrradiated);
        String lastDay = run("tick 22000");
        assertTrue(lastDay.contains("[Chat] 0") && !lastDay.contains("[Chat] 1"), lastDay);
        assertTrue(run("status").contains("irradiation:warn_10"));
        assertTrue(IrradiationClient.isWorldIrradiated);
        // Once the world is irradiated, 11 warnings are counted and the static structure flag is
        // set.
        assertEquals(11, Countdown.get(game.server()).getWarningsSent());
        assertTrue(Countdown.canGenerateStructures);
        // a new world starts its own grace period: the last world's flag does not carry over
        startWorld();
        run("tick 1");
        assertFalse(Countdown.canGenerateStructures);
    }

    @Test
    void exposureGrowsAndHurtsOutsideZonesTwiceAsHardInTheNether() {
        // 100 exposed ticks in the overworld take health from 20 to 12.8 (7.2 lost), with exposure
        // 3.6 on server and client and level 1.
        run("config instantRadiation true", "tick 100");
        assertEquals(12.8F, player().getHealth(), 1e-4);
        assertEquals(3.6, data(player()).getExposureLevel(), 1e-5);
        assertEquals(3.6, data(clientPlayer()).getExposureLevel(), 1e-5);
        assertEquals(1F, data(clientPlayer()).getRadiationLevel());
        // The nether gives level 2; 200 more ticks kill the player, who respawns as a new entity
        // with a new id in the overworld.
        run("tp 0 64 0 the_nether", "tick 30");
        assertEquals(2F, data(player()).getRadiationLevel());
        assertEquals(2F, data(clientPlayer()).getRadiationLevel());
        int before = player().getId();
        assertTrue(run("tick 200").contains("Player died"));
        assertNotEquals(before, player().getId());
        assertEquals(net.minecraft.world.level.Level.OVERWORLD, player().level().dimension());
    }

    @Test
    void noRadiationBeforeTheCountdownEnds() {
        // During the grace period there is neither damage nor a radiation level.
        run("tick 100");
        assertEquals(20F, player().getHealth());
        assertEquals(0F, data(player()).getRadiationLevel());
    }

    @Test
    void chargedSuitKeepsHealthAndLosesCharge() {
        // A charged suit spends 0.3 charge over 100 ticks where an unprotected player loses 7.2
        // health.
        run("item chest irradiation:antirad_suit", "config instantRadiation true", "tick 100");
        assertEquals(20F, player().getHealth());
        assertEquals(99.7F, AntiradSuitComponent.getCharge(chest()), 1e-4);
    }

    @Test
    void chargedOffhandBatteryIsDrainedBeforeTheSuitAndAnEmptyOneIsPassedOver() {
        // The uncharged battery is passed over, so the suit pays 0.1; once the battery holds 10 it
        // pays the next 0.1 and the suit stays at 99.9.
        run("item chest irradiation:antirad_suit", "item offhand irradiation:small_rechargeable_battery", "config instantRadiation true", "tick 30");
        assertEquals(99.9F, AntiradSuitComponent.getCharge(chest()), 1e-4);
        ChargeComponent.setCharge(player().getOffhandItem(), 10);
        run("tick 30");
        assertEquals(9.9F, ChargeComponent.getCharge(player().getOffhandItem()), 1e-4);
        assertEquals(99.9F, AntiradSuitComponent.getCharge(chest()), 1e-4);
    }

    @Test
    void suitWithoutChargeNoLongerProtects() {
        run("item chest irradiation:antirad_suit", "config instantRadiation true");
        // With zero charge, 30 ticks cost 1.2 health.
        AntiradSuitComponent.setCharge(chest(), 0);
        run("tick 30");
        assertEquals(18.8F, player().getHealth(), 1e-4);
    }

    @Test
    void suitDropsOtherArmor() {
        // Within 2 ticks the iron helmet leaves the head slot and lies in the world as an item
        // entity.
        run("item chest irradiation:antirad_suit", "item head minecraft:iron_helmet", "tick 2");
        assertTrue(player().getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        assertTrue(run("status").contains("minecraft:item") && run("status").contains("iron_helmet"));
    }

    @Test
    void mobsSpawnOnlyBeforeTheCountdownEndsUnlessExempt() {
        // A zombie spawns during the grace period, is refused once the world is irradiated, spawns
        // again once exempt, and exempt mobs keep full health over 100 ticks.
        assertTrue(run("summon minecraft:zombie 3 64 3").contains("Summoned"));
        startWorld();
        run("config instantRadiation true", "tick 1");
        assertTrue(run("summon minecraft:zombie 3 64 3").contains("refused"));
        run("config unaffectedByRadEntities minecraft:zombie");
        assertTrue(run("summon minecraft:zombie 3 64 3").contains("Summoned"));
        run("tick 100");
        player().level().getEntities().stream().filter(e -> e instanceof LivingEntity && e != player())
                .forEach(e -> assertEquals(20F, ((LivingEntity) e).getHealth()));
    }

    @Test
    void emitterSetsItsLevelAroundIt() {
        // An emitter of level 3 and range 8, two blocks away, gives the client level 3 and END_ROD
        // particles; at 30, 64, 30 the player is out of range and the level is 0.
        run("summon irradiation:radiation_emitter 0 64 2 RadLevel=3 RadRange=8", "tick 5");
        assertEquals(3F, data(clientPlayer()).getRadiationLevel());
        assertTrue(game.client().particleEngine.get("END_ROD") > 0);
        run("tp 30 64 30", "tick 5");
        assertEquals(0F, data(player()).getRadiationLevel());
    }

    @Test
    void rightClickingRedstoneChargesThePlayer() {
        // the click also tries the offhand's item, which must not charge the main hand's redstone twice
        run("item mainhand minecraft:redstone 10", "item offhand irradiation:small_rechargeable_battery", "use");
        assertEquals(1F, data(player()).getCharge());
        run("sneak on", "use");
        assertEquals(10F, data(player()).getCharge());
        assertEquals(10F, data(clientPlayer()).getCharge());
        assertEquals(ItemStack.EMPTY.getItem(), player().getMainHandItem().getItem());
    }

    @Test
    void exposureIsSentToThePlayerFromItsFifthTick() {
        // A value set after tick 3 is not on the client after tick 4, only after tick 5.
        run("tick 3");
        data(player()).setExposureLevel(7);
        run("tick 1");
        assertEquals(0, data(clientPlayer()).getExposureLevel());
        run("tick 1");
        assertEquals(7, data(clientPlayer()).getExposureLevel());
    }
}
