/*
 * Tests the two machines, placed by console commands and then driven through their menus or by
 * filling their inventories directly. The Radiation Suppressor burns redstone into fuel and holds
 * a zone seen by both server and client. The Suit Workstation injects and extracts suit upgrades
 * and charges items from redstone. Further tests cover how a worn suit absorbs damage, paying from
 * its own charge or from a charged offhand battery.
 */
package by.calterio.irradiation;

import static org.junit.jupiter.api.Assertions.*;

import by.calterio.irradiation.block.RadiationSuppressorBlockEntity;
import by.calterio.irradiation.block.SuitWorkstationBlockEntity;
import by.calterio.irradiation.data.component.AntiradSuitComponent;
import by.calterio.irradiation.data.component.AntiradSuitUpgradesComponent;
import by.calterio.irradiation.data.component.ChargeComponent;
import by.calterio.irradiation.data.level.ClientSafetyZones;
import by.calterio.irradiation.data.level.SafetyZones;
import by.calterio.irradiation.item.ModItems;

import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import org.junit.jupiter.api.Test;

/** Radiation Suppressor, Suit Workstation, absorption upgrade, rechargeable battery. */
class MachinesTest extends GameTestBase {
    /**
     * The setblock commands in the tests use these same coordinates, so the accessors below find
     * the block entities they place.
     */
    static final BlockPos SUPPRESSOR = new BlockPos(0, 64, 4), WORKSTATION = new BlockPos(0, 64, -4);

    RadiationSuppressorBlockEntity suppressor() {
        return (RadiationSuppressorBlockEntity) player().level().getBlockEntity(SUPPRESSOR);
    }

    SuitWorkstationBlockEntity workstation() {
        return (SuitWorkstationBlockEntity) player().level().getBlockEntity(WORKSTATION);
    }

    /**
     * Looks up the server's zone data at the block under the player; ClientSafetyZones gives the
     * client's view of the same position.
     */
    boolean zoneOnServer() {
        return SafetyZones.get(player().serverLevel()).isSafe(player().getOnPos());
    }

    @Test
    void suppressorBurnsRedstoneAndHoldsAZoneWhileOn() {
        // After the two clicks the redstone and upgrade sit in the suppressor, and ON starts it;
        // 40 ticks later it is running.
        run("config instantRadiation true", "setblock 0 64 4 irradiation:radiation_suppressor", "give minecraft:redstone 10",
                "give irradiation:advanced_radius_suppressor_upgrade", "use 0 64 4", "click 27", "click 28", "press ON", "tick 40");
        String status = run("status");
        // Status lists fuel, capacity, efficiency, radius and the animation name, which is "work"
        // while running.
        for (String text : new String[] {"Fuel: 20", "Capacity: 100", "Efficiency: 37", "Radius: 15", "animation work"})
            assertTrue(status.contains(text), text + " in " + status);
        // While the zone holds, the player keeps full health and a zombie can still be summoned
        // inside it.
        assertTrue(zoneOnServer() && ClientSafetyZones.isSafe(clientPlayer().getOnPos()));
        assertEquals(20F, player().getHealth());
        assertTrue(run("summon minecraft:zombie 2 64 4").contains("Summoned"));

        // OFF removes the zone on both sides within two ticks and stops the animation.
        run("press OFF", "tick 2");
        assertFalse(zoneOnServer() || ClientSafetyZones.isSafe(clientPlayer().getOnPos()));
        assertTrue(run("status").contains("animation off"));
        // Removing the block drops the upgrade as an item entity, which status then lists.
        run("close", "setblock 0 64 4 air");
        assertTrue(run("status").contains("{Item:{id:\"irradiation:advanced_radius_suppressor_upgrade\",count:1}}"));
    }

    @Test
    void upgradesAddUpAndFuelIsNotTakenPastCapacity() {
        run("setblock 0 64 4 irradiation:radiation_suppressor");
        // Direct slot writes bypass the menu: slot 0 holds fuel items and slots 1 to 3 hold
        // upgrades.
        suppressor().getInventory().setStackInSlot(0, new ItemStack(Items.REDSTONE_BLOCK, 64));
        suppressor().getInventory().setStackInSlot(1, new ItemStack(ModItems.ADVANCED_RADIUS_SUPPRESSOR_UPGRADE.get()));
        suppressor().getInventory().setStackInSlot(2, new ItemStack(ModItems.ADVANCED_FUEL_CAPACITY_SUPPRESSOR_UPGRADE.get()));
        suppressor().getInventory().setStackInSlot(3, new ItemStack(ModItems.ADVANCED_EFFICIENCY_SUPPRESSOR_UPGRADE.get()));
        suppressor().setOn(true);
        run("tick 40");
        // With the three advanced upgrades: radius 12, one fuel interval of 49 ticks and capacity
        // 180; fuel fills to exactly 180 using 10 of the 64 blocks and takes no more.
        assertEquals(12, suppressor().getRadius());
        assertEquals(49, suppressor().getFuelInterval());
        assertEquals(180, suppressor().getFuelCapacity());
        assertEquals(180, suppressor().getFuel());
        assertEquals(54, suppressor().getInventory().getStackInSlot(0).getCount());
        // Slot 0 refuses non-fuel items, and upgrade slots refuse redstone.
        assertFalse(suppressor().getInventory().isItemValid(0, new ItemStack(Items.IRON_HELMET)));
        assertFalse(suppressor().getInventory().isItemValid(1, new ItemStack(Items.REDSTONE)));
    }

    @Test
    void zoneGoesWhenFuelRunsOutOrTheBlockBreaks() {
        run("setblock 0 64 4 irradiation:radiation_suppressor");
        // One redstone keeps the zone up through tick 1599 and it is gone by tick 1601; a new
        // redstone restores it within 2 ticks while the suppressor is still on.
        suppressor().getInventory().setStackInSlot(0, new ItemStack(Items.REDSTONE));
        suppressor().setOn(true);
        run("tick 1599");
        assertTrue(zoneOnServer());
        run("tick 2");
        assertFalse(zoneOnServer());

        suppressor().getInventory().setStackInSlot(0, new ItemStack(Items.REDSTONE));
        run("tick 2");
        assertTrue(zoneOnServer());
        // Breaking the block ends the zone on the next tick.
        run("setblock 0 64 4 air", "tick 1");
        assertFalse(zoneOnServer());
    }

    @Test
    void workstationInjectsAndExtractsUpgradesAndTheSuitAbsorbsDamage() {
        // The three clicks move the suit and both upgrades into the workstation, and INJECT
        // installs them.
        run("setblock 0 64 -4 irradiation:suit_workstation", "give irradiation:antirad_suit", "give irradiation:absorption_suit_upgrade",
                "give irradiation:flawless_resistance_suit_upgrade", "use 0 64 -4", "click 27", "click 28", "click 29", "press INJECT");
        ItemStack suit = workstation().getInventory().getStackInSlot(1);
        // The first two upgrade values become 9 and 8, the other four stay 0, resistance reaches
        // 30 and both input slots empty.
        assertEquals(java.util.List.of(9, 8, 0, 0, 0, 0), AntiradSuitUpgradesComponent.getUpgrades(suit));
        assertEquals(30F, AntiradSuitComponent.getResistance(suit));
        assertTrue(AntiradSuitComponent.shouldAbsorb(suit));
        assertTrue(workstation().getInventory().getStackInSlot(2).isEmpty() && workstation().getInventory().getStackInSlot(3).isEmpty());
        // the client twin of the block entity got the same suit through the update tag
        SuitWorkstationBlockEntity twin = (SuitWorkstationBlockEntity) game.client().level.getBlockEntity(WORKSTATION);
        assertEquals(30F, AntiradSuitComponent.getResistance(twin.getInventory().getStackInSlot(1)));

        // EXTRACT puts the upgrades back into the input slots and resistance falls to 10.
        run("press EXTRACT");
        assertEquals(10F, AntiradSuitComponent.getResistance(workstation().getInventory().getStackInSlot(1)));
        assertEquals(ModItems.ABSORPTION_SUIT_UPGRADE.get(), workstation().getInventory().getStackInSlot(2).getItem());

        // These commands end with the suit worn, as chest() then holds it. Damage 10 leaves 14.663
        // health: 5.337 taken and 4.663 absorbed, the charge falls by that same 4.663 to 95.337,
        // and the conduit sound plays.
        run("press INJECT", "swap 36 0", "close", "use", "damage 10");
        assertEquals(14.663F, player().getHealth(), 1e-3);
        assertEquals(95.337F, AntiradSuitComponent.getCharge(chest()), 1e-3);
        assertTrue(run("status").contains("minecraft:block.conduit.attack.target"));
    }

    @Test
    void injectFillsOnlyEmptyUpgradeSlotsAndExtractOnlyIntoEmptySlots() {
        run("setblock 0 64 -4 irradiation:suit_workstation", "give irradiation:antirad_suit", "use 0 64 -4");
        ItemStack suit = new ItemStack(ModItems.ANTIRAD_SUIT.get());
        // setU1 marks the first upgrade value as 2; INJECT does not overwrite it and the minor
        // capacity upgrade stays in slot 2, and EXTRACT leaves it because slot 2 is occupied.
        AntiradSuitUpgradesComponent.setU1(suit, 2);
        workstation().getInventory().setStackInSlot(1, suit);
        workstation().getInventory().setStackInSlot(2, new ItemStack(ModItems.MINOR_CAPACITY_SUIT_UPGRADE.get()));
        run("press INJECT");
        assertEquals(2, AntiradSuitUpgradesComponent.getOrCreate(workstation().getInventory().getStackInSlot(1)).u1());
        assertEquals(ModItems.MINOR_CAPACITY_SUIT_UPGRADE.get(), workstation().getInventory().getStackInSlot(2).getItem());
        run("press EXTRACT");
        assertEquals(2, AntiradSuitUpgradesComponent.getOrCreate(workstation().getInventory().getStackInSlot(1)).u1());
    }

    @Test
    void chargingUsesRedstoneUntilTheItemIsFull() {
        run("config instantRadiation true", "setblock 0 64 -4 irradiation:suit_workstation");
        // Four redstone blocks charge a small battery to 50 within 5 ticks using three; a fresh
        // suit then takes none of five redstone.
        workstation().getInventory().setStackInSlot(0, new ItemStack(Items.REDSTONE_BLOCK, 4));
        workstation().getInventory().setStackInSlot(1, new ItemStack(ModItems.SMALL_RECHARGEABLE_BATTERY.get()));
        run("tick 5");
        assertEquals(50F, ChargeComponent.getCharge(workstation().getInventory().getStackInSlot(1)));
        assertEquals(1, workstation().getInventory().getStackInSlot(0).getCount());

        workstation().getInventory().setStackInSlot(1, new ItemStack(ModItems.ANTIRAD_SUIT.get()));
        workstation().getInventory().setStackInSlot(0, new ItemStack(Items.REDSTONE, 5));
        run("tick 5");
        assertEquals(5, workstation().getInventory().getStackInSlot(0).getCount());
    }

    @Test
    void absorptionNeedsTheUpgradeAndCharge() {
        // Without the absorption upgrade 10 damage costs 10 health, and the same holds with
        // upgrade 9 but zero charge; a medium battery at 50 then absorbs 1.88, leaving 11.88
        // health and 48.12 charge.
        ItemStack suit = new ItemStack(ModItems.ANTIRAD_SUIT.get());
        player().setItemSlot(net.minecraft.world.entity.EquipmentSlot.CHEST, suit);
        run("damage 10");
        assertEquals(10F, player().getHealth());
        player().setHealth(20);
        AntiradSuitUpgradesComponent.setU1(suit, 9);
        AntiradSuitComponent.computeUpgrades(suit);
        AntiradSuitComponent.setCharge(suit, 0);
        run("damage 10");
        assertEquals(10F, player().getHealth());
        player().setHealth(20);
        ItemStack battery = new ItemStack(ModItems.MEDIUM_RECHARGEABLE_BATTERY.get());
        ChargeComponent.setCharge(battery, 50);
        player().setItemSlot(net.minecraft.world.entity.EquipmentSlot.OFFHAND, battery);
        run("damage 10");
        assertEquals(11.88F, player().getHealth(), 1e-2);
        assertEquals(50 - 1.88F, ChargeComponent.getCharge(battery), 1e-2);
        // the suit absorbs a share of the damage left after earlier reductions, not of the original amount
        player().setHealth(20);
        // At HIGH priority the listener halves 10 to 5 before absorption; unregistering in finally
        // keeps the shared event bus clean for later tests.
        Consumer<LivingDamageEvent.Pre> halve = event -> event.setNewDamage(event.getNewDamage() / 2);
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGH, false, LivingDamageEvent.Pre.class, halve);
        try {
            run("damage 10");
        } finally {
            NeoForge.EVENT_BUS.unregister(halve);
        }
        // 20 - 15.94 = 4.06 taken, so 0.94 of 5 was absorbed: the same 18.8 percent as 1.88 of 10.
        assertEquals(15.94F, player().getHealth(), 1e-2);
    }
}
