/*
 * Runs a nest that holds one mystery egg, hatching it over time into a Cobblemon Pokémon for the
 * player who placed it. insert rolls the egg's Pokémon into its item data from a stored seed. The
 * static tick then adds progress once per second, scaled by upgrades and care. When the egg is
 * ready, collectHatchling starts a timed animation tied to one collector; tick ends it and calls
 * deliverHatchling, which adds the Pokémon to the party, replays the animation for a double yolk's
 * twin, and finally pays fragments and clears the nest. Wild nests only display discovery eggs and
 * never progress.
 */
package net.dorvator.block;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.pokemon.PokemonProperties;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.pokemon.IVs;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.dorvator.DorvaTor;
import net.dorvator.EggMessages;
import net.dorvator.item.EggPools;
import net.dorvator.item.EggRolls;
import net.dorvator.item.EggType;
import net.dorvator.item.HatchState;
import net.dorvator.item.MysteryEggItem;
import net.dorvator.item.UpgradeItem;
import net.dorvator.journal.JournalData;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5250;
import net.minecraft.class_7225;

public final class NestBlockEntity extends class_2586 {
    /**
     * Length of the hatch animation in units of method_8510 game time; tick delivers the hatchling
     * once this many have passed since animationStart.
     */
    public static final int HATCH_ANIMATION_TICKS = 60;
    /**
     * The order must match the six values returned by EggRolls.ivs, because index i of that array
     * is written to IV_STATS[i]; the hover breakdown also lists stats in this order.
     */
    private static final Stats[] IV_STATS = {
            Stats.HP, Stats.ATTACK, Stats.DEFENCE,
            Stats.SPECIAL_ATTACK, Stats.SPECIAL_DEFENCE, Stats.SPEED
    };
    /**
     * An empty stack here means the nest is unoccupied; most methods test this before casting the
     * item to MysteryEggItem.
     */
    private class_1799 egg = class_1799.field_8037;
    /**
     * owner is set by insert and null for wild or empty nests; collector is the player bound to a
     * running animation and is never saved.
     */
    private UUID owner, collector;
    /**
     * delivering blocks re-entry into deliverHatchling and is reset in its finally block.
     */
    private boolean wild, caredFor, discovery, secondHatch, delivering;
    /**
     * upgrades is a bitmask of upgrade bits (load keeps only the low three); progress and target
     * count hatch ticks at base speed, and target 0 means the egg never hatches.
     */
    private int upgrades, progress, target;
    /**
     * animationStart is -1 when no animation runs; lastErrorLog starts at Long.MIN_VALUE so the
     * first error is always logged.
     */
    private long animationStart = -1, lastErrorLog = Long.MIN_VALUE;

    public NestBlockEntity(class_2338 pos, class_2680 state) {
        super(DorvaTor.NEST_ENTITY, pos, state);
    }

    public class_1799 visualEgg() { return egg; }
    /**
     * The product is taken in long so 100 * progress cannot overflow; for example progress 1500 of
     * target 6000 gives 25.
     */
    public int percent() { return target > 0 ? Math.min(100, (int)(100L * progress / target)) : 0; }
    public boolean isWild() { return wild; }
    public boolean isOccupied() { return !egg.method_7960(); }
    public boolean isDiscovery() { return wild && discovery && isOccupied(); }
    public boolean isSecondHatch() { return secondHatch; }

    /**
     * Only marks the entity changed and sends no block update, so clients see the flag on the next
     * sync.
     */
    public void setDiscovery(boolean value) {
        discovery = value;
        method_5431();
    }

    // Upgrade bit 1 speeds up hatching; bit 2 boosts the care bonus.
    private double speed() {
        // Bit 2 only matters while caredFor is true; with both bits, care and careSpeedMultiplier
        // 2, speed is 1.25 * 2 * 1.5 = 3.75.
        return ((upgrades & 1) != 0 ? 1.25 : 1.0)
                * (caredFor ? DorvaTor.CONFIG.careSpeedMultiplier * ((upgrades & 2) != 0 ? 1.5 : 1.0) : 1.0);
    }

    /**
     * The checks run in order and each failure only sends a hint, so one item is used up only when
     * the bit is new; an unowned nest accepts upgrades from anyone.
     */
    public void installUpgrade(class_1799 held, class_3222 player, UpgradeItem upgrade) {
        if (isAnimating()) {
            hint(player, "animating");
        } else if (owner != null && !owner.equals(player.method_5667()) && !player.method_5687(2)) {
            hint(player, "not_owner");
        } else if ((upgrades & upgrade.bit) != 0) {
            hint(player, "upgrade_present");
        } else {
            upgrades |= upgrade.bit;
            held.method_7934(1);
            changedAndSync();
            EggMessages.event(player, "upgrade_installed", class_124.field_1060, upgrade.method_7848());
        }
    }

    /**
     * Skipped when there is no level or on the client side (field_9236). One item drops per bit
     * that matches a registered upgrade, then the whole mask is cleared, including bits that match
     * none.
     */
    public void dropUpgrades() {
        if (field_11863 == null || field_11863.field_9236) return;
        for (UpgradeItem upgrade : DorvaTor.UPGRADES) {
            if ((upgrades & upgrade.bit) != 0)
                class_2248.method_9577(field_11863, field_11867, new class_1799(upgrade));
        }
        upgrades = 0;
        changedAndSync();
    }

    public boolean isCaredFor() { return caredFor; }
    /**
     * Wild nests and nests with target 0 are never ready, so they can never animate or hatch.
     */
    public boolean isReady() { return isOccupied() && !wild && target > 0 && progress >= target; }
    /**
     * Readiness is checked as well as animationStart, so a stale start time has no effect once the
     * egg is gone or not ready.
     */
    public boolean isAnimating() { return isReady() && animationStart >= 0; }

    /**
     * For example start 1000, game time 1030 and partialTick 0.5 give 30.5 / 60 ≈ 0.51; the result
     * is clamped to 0..1.
     */
    public float hatchAnimationProgress(float partialTick) {
        return isAnimating() && field_11863 != null
                ? Math.clamp((field_11863.method_8510() - animationStart + partialTick) / HATCH_ANIMATION_TICKS, 0F, 1F)
                : 0F;
    }

    /**
     * Wild eggs get target 0, so they never progress. Without discovery the nest stays empty while
     * still marked wild. With discovery the seed is stored on the item, so the Pokémon rolled
     * later by prepare is fixed by that seed.
     */
    public void setWildEgg(EggType type, long seed, boolean discovery) {
        wild = true;
        owner = null;
        progress = 0;
        target = 0;
        egg = discovery ? new class_1799(DorvaTor.EGGS.get(type)) : class_1799.field_8037;
        if (discovery) {
            class_2487 data = new class_2487();
            data.method_10544("Seed", seed);
            MysteryEggItem.data(egg, data);
        }
        method_5431();
    }

    /**
     * Marks the entity changed and, when a level is present, calls method_8413 with the unchanged
     * state as both old and new, so clients receive a refresh of the data from method_16887.
     */
    private void changedAndSync() {
        method_5431();
        if (field_11863 != null)
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
    }

    /**
     * Works on a one-item copy so that the held stack is only shrunk after preparation succeeds; a
     * failed or throwing prepare leaves both the held item and the nest untouched.
     */
    public void insert(class_1799 held, class_3222 player) {
        if (isOccupied()) {
            hint(player, "occupied");
            return;
        }
        class_1799 stored = held.method_46651(1);
        try {
            if (!prepare(stored, player)) {
                hint(player, "invalid_pool");
                return;
            }
        } catch (Exception exception) {
            DorvaTor.LOGGER.error("Could not prepare egg at {}", field_11867, exception);
            hint(player, "hatch_error");
            return;
        }
        egg = stored;
        owner = player.method_5667();
        wild = false;
        discovery = false;
        // The egg type is recorded as discovered in the inserting player's journal before any
        // state is read from the item.
        JournalData.get(player).discover(player, ((MysteryEggItem) egg.method_7909()).type);
        class_2487 data = MysteryEggItem.data(egg);
        // Progress and target come from the item, so an egg that was taken out part way through
        // resumes where it stopped.
        progress = data.method_10550("Progress");
        target = data.method_10550("Target");
        // A double yolk whose first Pokémon was already delivered is flagged as on its second
        // hatch.
        secondHatch = data.method_10577("FirstDelivered");
        held.method_7934(1);
        // Care is worked out at once so that describe and the first ticks use the right speed
        // before the 100-tick recheck.
        caredFor = checkCare();
        changedAndSync();
        field_11863.method_8396(null, field_11867, class_3417.field_14653, class_3419.field_15245, .7F, 1.15F);
        EggMessages.event(player, isReady() ? "inserted_ready" : "inserted", class_124.field_1080,
                EggMessages.eggName(((MysteryEggItem) egg.method_7909()).type));
    }

    /**
     * Safe to call again on an already prepared egg: the Pokémon and SecondPokemon compounds are
     * only created when missing, so deliverHatchling's second call does not reroll anything.
     */
    private boolean prepare(class_1799 stored, class_3222 player) {
        if (!prepareSingle(stored, player)) return false;
        class_2487 data = MysteryEggItem.data(stored);
        // 10 is the compound tag type
        if (((MysteryEggItem) stored.method_7909()).type == EggType.DOUBLE_YOLK
                && !data.method_10573("SecondPokemon", 10)) {
            // The twin exists only to run prepareSingle; only its Pokémon compound is kept, and
            // its EggId, Target and other data are discarded.
            class_1799 twin = new class_1799(stored.method_7909());
            class_2487 twinData = new class_2487();
            // XOR with a fixed non-zero constant ties the twin's seed to the first seed while
            // making it different, so both rolls can be reproduced.
            twinData.method_10544("Seed", data.method_10537("Seed") ^ 0x5DEECE66DL);
            MysteryEggItem.data(twin, twinData);
            if (!prepareSingle(twin, player)) return false;
            data.method_10566("SecondPokemon", MysteryEggItem.data(twin).method_10562("Pokemon").method_10553());
            MysteryEggItem.data(stored, data);
        }
        return true;
    }

    /**
     * Rolls the species, shininess, scale and IVs from one seeded Random, in that draw order;
     * changing the order would change the results for seeds already stored. Afterwards it always
     * makes sure an EggId exists, a positive Target is set and Progress is within 0..Target.
     */
    private boolean prepareSingle(class_1799 stored, class_3222 player) {
        class_2487 data = MysteryEggItem.data(stored);
        if (!data.method_10573("Pokemon", 10)) {
            EggType type = ((MysteryEggItem) stored.method_7909()).type;
            List<Map.Entry<String, Integer>> pool = EggPools.resolve(type);
            // An empty pool makes the caller report invalid_pool instead of attempting a roll.
            if (pool.isEmpty()) return false;
            // Without a stored seed, one is drawn from the player's random and saved below, so
            // later calls find the Pokémon already present and do not roll again.
            long seed = data.method_10545("Seed") ? data.method_10537("Seed") : player.method_59922().method_43055();
            Random random = new Random(seed);
            long total = pool.stream().mapToLong(Map.Entry::getValue).sum();
            // Weighted pick: with pool [(A,3),(B,1)] the total is 4; pick 2 becomes -1 after A, so
            // A is chosen; pick 3 becomes 0 after A and -1 after B, so B is chosen.
            long pick = random.nextLong(total);
            // Falls back to the first entry should the loop end without a break.
            String species = pool.get(0).getKey();
            for (Map.Entry<String, Integer> entry : pool) {
                pick -= entry.getValue();
                if (pick < 0) { species = entry.getKey(); break; }
            }
            PokemonProperties properties = new PokemonProperties();
            properties.setSpecies(species);
            properties.setLevel(DorvaTor.CONFIG.hatchLevel);
            properties.setShiny(EggRolls.shiny(random, type == EggType.SHINY, DorvaTor.CONFIG.shinyOdds));
            if (type == EggType.GIANT) properties.setScaleModifier(DorvaTor.CONFIG.giantScale);
            if (type == EggType.PYGMY) properties.setScaleModifier(DorvaTor.CONFIG.pygmyScale);
            int[] ivs = EggRolls.ivs(random, type == EggType.HIGH_IV ? DorvaTor.CONFIG.highIvPerfectStats : 0);
            IVs cobblemonIvs = new IVs();
            for (int index = 0; index < IV_STATS.length; index++)
                cobblemonIvs.set(IV_STATS[index], ivs[index]);
            properties.setIvs(cobblemonIvs);
            data.method_10566("Pokemon", properties.create(player).saveToNBT(player.method_56673(), new class_2487()));
            data.method_10544("Seed", seed);
        }
        // The EggId is assigned once and kept; finishEgg passes it to the journal when the egg is
        // completed.
        if (!data.method_25928("EggId")) data.method_25927("EggId", UUID.randomUUID());
        // The default target is hatchSeconds converted to ticks, for example 300 seconds gives
        // 6000.
        if (data.method_10550("Target") <= 0) data.method_10569("Target", DorvaTor.CONFIG.hatchSeconds * 20);
        data.method_10569("Progress", Math.clamp(data.method_10550("Progress"), 0, data.method_10550("Target")));
        MysteryEggItem.data(stored, data);
        return true;
    }

    /**
     * Returns a copy whose Progress and Target are the nest's live values, so the item carries its
     * incubation state when it is taken out or saved.
     */
    private class_1799 storedEgg() {
        if (egg.method_7960()) return class_1799.field_8037;
        class_1799 copy = egg.method_7972();
        class_2487 data = MysteryEggItem.data(copy);
        data.method_10569("Progress", progress);
        data.method_10569("Target", target);
        MysteryEggItem.data(copy, data);
        return copy;
    }

    /**
     * Clears every egg-related field and the animation, but leaves upgrades in place, since they
     * belong to the nest rather than the egg.
     */
    public class_1799 removeEgg() {
        class_1799 result = storedEgg();
        egg = class_1799.field_8037;
        owner = null;
        progress = target = 0;
        caredFor = wild = discovery = secondHatch = false;
        animationStart = -1;
        collector = null;
        changedAndSync();
        return result;
    }

    /**
     * Sends the matching hint itself on refusal. Wild eggs can be taken by anyone; owned eggs only
     * by the owner or a player passing method_5687(2).
     */
    private boolean canCollect(class_3222 player) {
        if (!isOccupied()) hint(player, "empty");
        else if (!wild && owner != null && !owner.equals(player.method_5667()) && !player.method_5687(2))
            hint(player, "not_owner");
        else return true;
        return false;
    }

    /**
     * Takes the egg item back, ready or not, rather than hatching it. An empty nest with upgrades
     * gives the upgrades back instead, and a running animation blocks removal.
     */
    public void collect(class_3222 player) {
        if (!isOccupied() && upgrades != 0) {
            dropUpgrades();
            hint(player, "upgrades_removed");
            return;
        }
        if (!canCollect(player)) return;
        if (isAnimating()) {
            hint(player, "animating");
            return;
        }
        boolean takingWild = wild, special = isDiscovery();
        // The type and discovery flags are read before removeEgg, which empties the egg field.
        EggType type = ((MysteryEggItem) egg.method_7909()).type;
        JournalData.get(player).discover(player, type);
        class_1799 taken = removeEgg();
        // Whatever method_7394 does not accept is handed to method_7328 instead.
        if (!player.method_31548().method_7394(taken)) player.method_7328(taken, false);
        EggMessages.event(player, special ? "discovered_special" : takingWild ? "discovered" : "collected",
                class_124.field_1080, EggMessages.eggName(type));
        field_11863.method_8396(null, field_11867, class_3417.field_15197, class_3419.field_15248, .5F, 1.1F);
    }

    /**
     * Sends a single action-bar line; empty and ready nests get a short hint instead of the
     * progress line.
     */
    public void describe(class_3222 player) {
        if (!isOccupied()) {
            hint(player, upgrades == 0 ? "empty" : "empty_upgraded");
            return;
        }
        if (isReady()) {
            EggMessages.hint(player, "ready", class_124.field_1065);
            return;
        }
        EggType type = ((MysteryEggItem) egg.method_7909()).type;
        // Ten segments, one per 10 percent: 47 percent shows 4 filled and 6 empty.
        int filledSegments = percent() / 10;
        class_5250 bar = class_2561.method_43470(" [").method_27692(class_124.field_1063)
                .method_10852(class_2561.method_43470("|".repeat(filledSegments)).method_27692(class_124.field_1060))
                .method_10852(class_2561.method_43470("|".repeat(10 - filledSegments)).method_27692(class_124.field_1063))
                .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1063));
        // Remaining ticks divided by 20 times speed, rounded up: 3000 ticks at speed 1.25 gives
        // 120 seconds, shown as 2:00.
        int seconds = (int) Math.ceil((target - progress) / (20.0 * speed()));
        class_5250 message = EggMessages.eggName(type).method_10852(bar)
                .method_10852(EggMessages.text("progress_time", percent(), seconds / 60, seconds % 60)
                        .method_27692(class_124.field_1068))
                .method_10852(class_2561.method_43470(" • ").method_27692(class_124.field_1063))
                .method_10852(EggMessages.text(caredFor ? "care_good" : "care_" + type.id,
                                DorvaTor.CONFIG.careSpeedMultiplier)
                        .method_27692(caredFor ? class_124.field_1060 : class_124.field_1080));
        // Locale.ROOT keeps a period as the decimal mark, for example 1.25.
        if (upgrades != 0)
            message.method_10852(EggMessages.text("upgrade_speed", String.format(Locale.ROOT, "%.2f", speed()))
                    .method_27692(class_124.field_1075));
        player.method_7353(message, true);
    }

    private static void hint(class_3222 player, String key) {
        EggMessages.hint(player, key, class_124.field_1054);
    }

    /**
     * Cave eggs need no sky above and light 7 or less; mountain eggs need y 100 or higher with sky
     * above. Other types scan 125 positions, x and z within 2 and y from one below to three above,
     * and stop at the first matching block.
     */
    private boolean checkCare() {
        if (field_11863 == null || !(egg.method_7909() instanceof MysteryEggItem mystery)) return false;
        boolean caveNearby = !field_11863.method_8311(field_11867.method_10084())
                && field_11863.method_22339(field_11867.method_10084()) <= 7;
        boolean mountain = field_11867.method_10264() >= 100 && field_11863.method_8311(field_11867.method_10084());
        if (mystery.type == EggType.CAVE) return caveNearby;
        if (mystery.type == EggType.MOUNTAIN) return mountain;
        for (class_2338 pos : class_2338.method_10097(field_11867.method_10069(-2, -1, -2), field_11867.method_10069(2, 3, 2))) {
            class_2680 state = field_11863.method_8320(pos);
            boolean warm = switch (mystery.type) {
                case FOREST -> state.method_26164(class_3481.field_15503);
                case SHINY -> state.method_27852(class_2246.field_10205) || state.method_27852(class_2246.field_10201)
                        || state.method_27852(class_2246.field_10234) || state.method_27852(class_2246.field_22108);
                case GIANT -> state.method_27852(class_2246.field_10085) || state.method_26164(class_3481.field_15486);
                case PYGMY -> state.method_26164(class_3481.field_15480) || state.method_27852(class_2246.field_10559)
                        || state.method_27852(class_2246.field_10251);
                case DOUBLE_YOLK -> state.method_27852(class_2246.field_10359);
                case HIGH_IV -> state.method_27852(class_2246.field_10504) || state.method_27852(class_2246.field_40276)
                        || state.method_27852(class_2246.field_10485);
                case RANDOM -> state.method_27852(class_2246.field_10179) || state.method_27852(class_2246.field_10223);
                // Any type without its own case can never count as cared for.
                default -> false;
            };
            if (warm) return true;
        }
        return false;
    }

    /**
     * Runs only on the server with an egg present. Animation is checked every tick; everything
     * after that runs once per 20 ticks, and the 40- and 100-tick checks inside still fire because
     * both are multiples of 20.
     */
    public static void tick(class_1937 level, class_2338 pos, class_2680 state, NestBlockEntity nest) {
        if (!(level instanceof class_3218 server) || nest.egg.method_7960()) return;
        // Wild nests never progress; discovery eggs only show particles every 40 ticks.
        if (nest.wild) {
            if (nest.isDiscovery() && server.method_8510() % 40 == 0) {
                server.method_14199(class_2398.field_11207, pos.method_10263() + .5, pos.method_10264() + .9, pos.method_10260() + .5, 3, .3, .3, .3, .015);
                server.method_14199(class_2398.field_11215, pos.method_10263() + .5, pos.method_10264() + .7, pos.method_10260() + .5, 4, .35, .2, .35, .1);
            }
            return;
        }
        if (nest.owner == null) return;
        if (nest.isAnimating()) {
            // The collector is looked up afresh each tick, so a player who logs out is null and
            // cancels the animation.
            class_3222 capturedCollector = nest.collector == null ? null
                    : server.method_8503().method_3760().method_14602(nest.collector);
            // The animation is cancelled if the collector is gone, not alive, in another level, or
            // more than 64 by method_5649 from the nest centre; the egg stays ready so it can be
            // started again.
            if (capturedCollector == null || !capturedCollector.method_5805() || capturedCollector.method_37908() != server
                    || capturedCollector.method_5649(pos.method_10263() + .5, pos.method_10264() + .5, pos.method_10260() + .5) > 64) {
                nest.animationStart = -1;
                nest.collector = null;
                nest.changedAndSync();
                if (capturedCollector != null) hint(capturedCollector, "animation_cancelled");
                return;
            }
            int elapsed = (int) (server.method_8510() - nest.animationStart);
            HatchEffects.animate(server, pos, ((MysteryEggItem) nest.egg.method_7909()).type, elapsed);
            // Animation state is cleared before delivery, because delivering a double yolk's first
            // Pokémon starts a new animation for the twin.
            if (elapsed >= HATCH_ANIMATION_TICKS) {
                nest.animationStart = -1;
                nest.collector = null;
                nest.changedAndSync();
                nest.deliverHatchling(capturedCollector);
            }
            return;
        }
        if (server.method_8510() % 20 != 0) return;
        if (nest.isReady()) {
            if (server.method_8510() % 40 == 0)
                server.method_14199(class_2398.field_11207, pos.method_10263() + .5, pos.method_10264() + .8, pos.method_10260() + .5, 2, .22, .12, .22, .005);
            return;
        }
        // Care is refreshed every 100 ticks, so nearby blocks can change the speed while the egg
        // waits.
        if (server.method_8510() % 100 == 0) nest.caredFor = nest.checkCare();
        if (nest.target <= 0) return;
        // Each one-second step adds round(20 * speed), capped at target; at speed 1.25 that is 25,
        // so progress stays in base-speed ticks.
        nest.progress = Math.min(nest.target, nest.progress + (int) Math.round(20 * nest.speed()));
        nest.method_5431();
        // A full client sync happens on becoming ready and otherwise every 100 ticks, so the
        // client's percent moves in steps.
        if (nest.isReady()) nest.announceReady(server);
        else if (server.method_8510() % 100 == 0) nest.changedAndSync();
    }

    /**
     * Syncs first so clients see the ready state; the owner gets a chat notice with the nest
     * position only if online, while the sound always plays.
     */
    private void announceReady(class_3218 server) {
        changedAndSync();
        class_3222 player = owner == null ? null : server.method_8503().method_3760().method_14602(owner);
        if (player != null) EggMessages.event(player, "ready_notice", class_124.field_1060,
                EggMessages.eggName(((MysteryEggItem) egg.method_7909()).type), field_11867.method_23854());
        server.method_8396(null, field_11867, class_3417.field_26980, class_3419.field_15245, .65F, 1.2F);
    }

    /**
     * Only starts the animation and records the collector; tick later ends it and calls
     * deliverHatchling. The delivering flag stops a new start while a delivery is running.
     */
    public void collectHatchling(class_3222 player) {
        if (isReady() && canCollect(player) && !delivering && field_11863 instanceof class_3218 server) {
            if (isAnimating()) {
                hint(player, "animating");
                return;
            }
            collector = player.method_5667();
            animationStart = server.method_8510();
            changedAndSync();
            HatchEffects.start(server, field_11867, ((MysteryEggItem) egg.method_7909()).type);
            EggMessages.hint(player, "animation_start", class_124.field_1065);
        }
    }

    private void deliverHatchling(class_3222 player) {
        // Rights and readiness are checked again because the collector is stored on click while
        // delivery comes one animation later.
        if (!isReady() || !canCollect(player) || delivering || !(field_11863 instanceof class_3218 server)) return;
        delivering = true;
        try {
            if (!prepare(egg, player)) {
                hint(player, "invalid_pool");
                return;
            }
            class_2487 data = MysteryEggItem.data(egg);
            EggType type = ((MysteryEggItem) egg.method_7909()).type;
            // A negative index means no result is left to deliver, so the egg is simply finished;
            // index 1 selects SecondPokemon and any other index selects Pokemon.
            int resultIndex = HatchState.nextResult(
                    type == EggType.DOUBLE_YOLK,
                    data.method_10577("FirstDelivered"),
                    data.method_10577("SecondDelivered"));
            if (resultIndex < 0) {
                int fragments = finishEgg(player, type, data);
                if (fragments > 0) EggMessages.hint(player, "fragments_short", class_124.field_1075, fragments);
                return;
            }
            Pokemon hatchling = new Pokemon().loadFromNBT(server.method_30349(),
                    data.method_10562(resultIndex == 1 ? "SecondPokemon" : "Pokemon"));
            PlayerPartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);
            // If a Pokémon with this UUID is already in the party or PC, it is not added again but
            // still marked delivered.
            boolean exists = party.get(hatchling.getUuid()) != null
                    || Cobblemon.INSTANCE.getStorage().getPC(player).get(hatchling.getUuid()) != null;
            // With a full party the egg stays ready and untouched, so the player can free a slot
            // and collect again.
            if (!exists && !party.add(hatchling)) {
                hint(player, "storage_full");
                return;
            }
            // The delivered flag is written back to the egg before messages and effects, so any
            // later attempt moves on to the next result.
            data.method_10556(resultIndex == 1 ? "SecondDelivered" : "FirstDelivered", true);
            MysteryEggItem.data(egg, data);
            method_5431();
            JournalData.get(player).recordPokemon(player, type, hatchling);
            class_5250 chat = class_2561.method_43470("✦ ").method_27692(class_124.field_1065)
                    .method_10852(EggMessages.text("hatched_short", hatchling.getSpecies().getTranslatedName()
                                    .method_27661().method_27695(class_124.field_1068, class_124.field_1067))
                            .method_27692(class_124.field_1060));
            if (hatchling.getShiny())
                chat.method_10852(class_2561.method_43470(" ✦ ").method_27692(class_124.field_1065))
                        .method_10852(EggMessages.text("shiny_badge").method_27695(class_124.field_1065, class_124.field_1067));
            chat.method_10852(EggMessages.text("iv_short", hatchling.getIvs().total()).method_27692(class_124.field_1080));
            if (type == EggType.DOUBLE_YOLK)
                chat.method_10852(class_2561.method_43470(resultIndex != 1 ? " • 1/2" : " • 2/2").method_27692(class_124.field_1065));
            class_5250 hover = EggMessages.eggName(type)
                    .method_10852(EggMessages.text("iv_total", hatchling.getIvs().total()).method_27692(class_124.field_1080));
            if (type == EggType.GIANT || type == EggType.PYGMY)
                hover.method_10852(EggMessages.text("scale_badge", String.format(Locale.ROOT, "%.2f", hatchling.getScaleModifier()))
                        .method_27692(class_124.field_1075));
            hover.method_10852(class_2561.method_43470("\n"));
            for (int index = 0; index < IV_STATS.length; index++) {
                int value = hatchling.getIvs().getOrDefault(IV_STATS[index]);
                if (index > 0) hover.method_10852(class_2561.method_43470(" / ").method_27692(class_124.field_1063));
                hover.method_10852(IV_STATS[index].getDisplayName().method_27661().method_27692(class_124.field_1080))
                        .method_10852(class_2561.method_43470(" " + value).method_27692(value == 31 ? class_124.field_1065 : class_124.field_1068));
            }
            chat.method_27694(style -> style.method_10949(new class_2568(class_2568.class_5247.field_24342, hover)));
            HatchEffects.finish(server, field_11867, type, hatchling.getShiny());
            // After a double yolk's first Pokémon, the same player is bound to a new animation
            // that tick will deliver as the second.
            if (type == EggType.DOUBLE_YOLK && resultIndex != 1) {
                secondHatch = true;
                collector = player.method_5667();
                animationStart = server.method_8510();
                changedAndSync();
                HatchEffects.start(server, field_11867, type);
            } else {
                int fragments = finishEgg(player, type, data);
                if (fragments > 0)
                    chat.method_10852(EggMessages.text("fragments_suffix", fragments).method_27692(class_124.field_1075));
            }
            if (DorvaTor.CONFIG.hatchMessagesInChat) player.method_43496(chat);
            else player.method_7353(chat, true);
        } catch (Exception exception) {
            // Logs at most once per 1200 game ticks; the MIN_VALUE test avoids subtracting from
            // the starting value.
            if (lastErrorLog == Long.MIN_VALUE || server.method_8510() - lastErrorLog >= 1200) {
                lastErrorLog = server.method_8510();
                DorvaTor.LOGGER.error("Collection failed at {}", field_11867, exception);
            }
            hint(player, "hatch_error");
        } finally {
            delivering = false;
        }
    }

    /**
     * Fragments are 1 plus the seed mod 3, plus 1 for upgrade bit 4 and plus 1 for a double yolk;
     * seed 7 gives 2, or 4 with both bonuses. floorMod keeps negative seeds in 0..2. When
     * completeEgg returns false nothing is given and 0 is returned; the egg is removed either way.
     */
    private int finishEgg(class_3222 player, EggType type, class_2487 data) {
        int variation = 1 + Math.floorMod(data.method_10537("Seed"), 3);
        int fragments = variation + ((upgrades & 4) != 0 ? 1 : 0)
                + (type == EggType.DOUBLE_YOLK ? 1 : 0);
        if (JournalData.get(player).completeEgg(player, data.method_25926("EggId").toString(), fragments)) {
            class_1799 reward = new class_1799(DorvaTor.FRAGMENT, fragments);
            if (!player.method_31548().method_7394(reward)) player.method_7328(reward, false);
        } else {
            fragments = 0;
        }
        removeEgg();
        return fragments;
    }

    /**
     * Sets progress straight to target; the level is cast to class_3218, so this must be called on
     * the server side.
     */
    public void finishNow(class_3222 player) {
        if (egg.method_7960() || wild || target <= 0) hint(player, "empty");
        else if (isReady()) EggMessages.hint(player, "ready", class_124.field_1065);
        else {
            progress = target;
            announceReady((class_3218) field_11863);
        }
    }

    /**
     * The egg is saved through storedEgg so the item holds current progress; collector and
     * animationStart are not written, so a reload never resumes an animation.
     */
    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        if (!egg.method_7960()) tag.method_10566("Egg", storedEgg().method_57358(registries));
        if (owner != null) tag.method_25927("Owner", owner);
        tag.method_10556("Wild", wild);
        tag.method_10556("Care", caredFor);
        tag.method_10556("Discovery", discovery);
        tag.method_10556("SecondHatch", secondHatch);
        tag.method_10569("Upgrades", upgrades);
        tag.method_10569("Progress", progress);
        tag.method_10569("Target", target);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        egg = class_1799.method_57359(registries, tag.method_10562("Egg"));
        owner = tag.method_25928("Owner") ? tag.method_25926("Owner") : null;
        wild = tag.method_10577("Wild");
        caredFor = tag.method_10577("Care");
        discovery = tag.method_10577("Discovery");
        secondHatch = tag.method_10577("SecondHatch");
        // Only the three known upgrade bits are kept, and target and progress are clamped so that
        // 0 <= progress <= target.
        upgrades = tag.method_10550("Upgrades") & 7;
        target = Math.max(0, tag.method_10550("Target"));
        progress = Math.clamp(tag.method_10550("Progress"), 0, target);
        // AnimationStart is written only by method_16887, so only a load from that tag carries a
        // running animation.
        animationStart = tag.method_10545("AnimationStart") ? tag.method_10537("AnimationStart") : -1;
        collector = null;
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        class_2487 tag = new class_2487();
        // Sends a plain stack of the egg's item with none of its data, and no owner, so clients
        // get only the fields used for display, progress and animation.
        if (!egg.method_7960()) tag.method_10566("Egg", new class_1799(egg.method_7909()).method_57358(registries));
        tag.method_10556("Wild", wild);
        tag.method_10556("Care", caredFor);
        tag.method_10556("Discovery", discovery);
        tag.method_10556("SecondHatch", secondHatch);
        tag.method_10569("Upgrades", upgrades);
        tag.method_10569("Progress", progress);
        tag.method_10569("Target", target);
        if (isAnimating()) tag.method_10544("AnimationStart", animationStart);
        return tag;
    }

    /**
     * Builds the packet from the tag returned by method_16887.
     */
    public class_2622 getUpdatePacket() { return class_2622.method_38585(this); }
    @Override public class_2596 method_38235() { return getUpdatePacket(); }
}
