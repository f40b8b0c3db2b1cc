package net.fabricmc.loader.stub;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for Fabric Loader's launcher, named by -Djava.system.class.loader: it loads Minecraft, Fabric API,
 * the mod and its tests with the mod's mixins applied, and starts the mod when the client calls startMods.
 */
public class ModClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static JsonObject mod;
    private static boolean started;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("net.fabricmc.fabric.") && !name.startsWith("com.prisalia.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = MixinService.transformer().transformClassBytes(name, name, MixinService.read(name));
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    /** The mod's fabric.mod.json, read once. */
    private static synchronized JsonObject mod() {
        if (mod == null) {
            try (Reader reader = new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
                mod = new JsonParser().parse(reader).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("no readable fabric.mod.json", e);
            }
        }
        return mod;
    }

    /** Starts Mixin on the client side with the mod's mixin configs. */
    static void startMixin() {
        MixinBootstrap.init();
        // Each entry must be a string here; Fabric Loader also takes objects that name a config
        // and its environment.
        for (JsonElement config : mod().getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    }

    /** Creates and calls the mod's main, then client entrypoints; only the first call does so. */
    public static synchronized void startMods() throws ReflectiveOperationException {
        if (started) {
            return;
        }
        started = true;
        JsonObject entrypoints = mod().getAsJsonObject("entrypoints");
        // Each entrypoint must be a class name here; Fabric Loader also takes objects naming an
        // adapter.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    private static Object create(JsonElement name) throws ReflectiveOperationException {
        return Class.forName(name.getAsString(), true, getSystemClassLoader()).getConstructor().newInstance();
    }
}
