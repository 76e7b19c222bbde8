/*
 * Starts the game in one shared directory for each test and resets the mod's config through
 * console commands. It gives tests short accessors for the server player, client player,
 * irradiation data and chest slot. run feeds console lines to the game in order and returns their
 * joined output, which tests search for expected text.
 */
package by.calterio.irradiation;

import by.calterio.irradiation.data.entity.DataAttachments;
import by.calterio.irradiation.data.entity.IrradiationData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;

/** Each test class runs in its own JVM (the mod loads once per JVM) with a fresh game directory; each test gets a fresh world. */
abstract class GameTestBase {
    static final Path GAME_DIR = Path.of("target", "test-run");
    protected Main game;

    static {
        // Runs once when the class loads, before any world starts; reverse path order deletes
        // children before their directories, and a missing directory gives an empty stream.
        try (Stream<Path> files = Files.exists(GAME_DIR) ? Files.walk(GAME_DIR) : Stream.empty()) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @BeforeEach
    void startWorld() {
        game = Main.start(GAME_DIR, line -> {});
        // Config lives in static fields that outlast a world, so every test resets all three
        // values to their declared defaults.
        run("config instantRadiation false", "config gracePeriod 10", "config unaffectedByRadEntities []");
    }

    protected ServerPlayer player() {
        return game.player();
    }

    protected LocalPlayer clientPlayer() {
        return game.client().player;
    }

    protected static IrradiationData data(Player player) {
        return player.getData(DataAttachments.IRRADIATION_DATA);
    }

    protected ItemStack chest() {
        return player().getItemBySlot(EquipmentSlot.CHEST);
    }

    /** Runs the console lines; returns what they printed. */
    protected String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines)
            out.append(game.run(line));
        return out.toString();
    }
}
