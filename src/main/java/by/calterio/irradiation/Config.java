/*
 * Declares the mod's three common config values on one spec builder and copies their current
 * values into public static fields on each config event, so other code reads plain fields instead
 * of the spec. Names in the exemption list are checked against the entity registry when the list
 * is validated, and onLoad turns the accepted names into a set of entity types.
 */
package by.calterio.irradiation;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "irradiation")
public class Config {
    /**
     * The builder must exist before any value is defined, and SPEC must be built after the last
     * define, so the order of these static initializers matters.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue INSTANT_RADIATION = BUILDER
            .comment("Whether the world is irradiated right away, skipping the grace period")
            .define("instantRadiation", false);

    private static final ModConfigSpec.IntValue GRACE_PERIOD = BUILDER
            .comment("Days (24000 ticks each) before the world becomes irradiated")
            .defineInRange("gracePeriod", 10, 0, Integer.MAX_VALUE);

    private static final ModConfigSpec.ConfigValue<List<? extends String>> UNAFFECTED_BY_RAD_ENTITIES = BUILDER
            .comment("A list of entities that radiation does not affect")
            .defineListAllowEmpty("unaffectedByRadEntities", List.of(), () -> "", Config::validateEntityName);

    static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean instantRadiation;
    public static int gracePeriod;
    public static Set<EntityType<?>> unaffectedByRadEntities;

    /**
     * A non-String, or a string that fails to parse as a resource location, gives a null id and is
     * rejected; a parsed id passes only if an entity type is registered under it.
     */
    private static boolean validateEntityName(final Object obj) {
        ResourceLocation id = obj instanceof String entityName ? ResourceLocation.tryParse(entityName) : null;
        return id != null && BuiltInRegistries.ENTITY_TYPE.containsKey(id);
    }

    /**
     * Until the first event the fields hold false, 0 and null; each later event replaces the set
     * wholesale, and the strict parse relies on entries having passed validateEntityName.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        instantRadiation = INSTANT_RADIATION.get();
        gracePeriod = GRACE_PERIOD.get();

        // Convert the entity ids into a set of entity types
        unaffectedByRadEntities = UNAFFECTED_BY_RAD_ENTITIES.get().stream()
                .map(entityName -> BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(entityName)))
                .collect(Collectors.toSet());
    }
}
