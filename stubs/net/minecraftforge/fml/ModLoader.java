// Stand-in for Forge's mod loading, not Forge's code: the host routine that the example and the tests use.
package net.minecraftforge.fml;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {}

    /**
     * Forge と同じ順で MOD を読み込む: 読み込み済みにし、@Mod クラスを生成し、@Mod.EventBusSubscriber を
     * Forge のバスに登録し、gameDir/config/&lt;modid&gt;-common.toml を読み、ブロック・アイテム・タブの順に登録させる。
     *
     * @param otherMods 一緒に読み込まれている（コードはここに無い）MOD の ID
     */
    public static void load(Path gameDir, Class<?> modClass, String... otherMods) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).value();
        ModList.get().loaded.add(modid);
        Collections.addAll(ModList.get().loaded, otherMods);
        Language.load(modid);

        modClass.getConstructor().newInstance();
        // Forge finds subscribers from the mod's annotation scan and honours their bus setting;
        // this walks every class file beside the mod class and always uses the Forge bus.
        for (Class<?> type : classesBeside(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modid)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        for (ForgeConfigSpec spec : ModLoadingContext.get().commonConfigs) {
            spec.load(gameDir.resolve("config").resolve(modid + "-common.toml"));
        }
        // Forge posts a RegisterEvent for every registry; this posts only blocks, items and the
        // creative-tab key, in that order.
        for (ResourceKey<?> registry : List.of(ForgeRegistries.BLOCKS.getRegistryKey(),
                ForgeRegistries.ITEMS.getRegistryKey(), Registries.f_279569_)) {
            FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent(registry));
        }
    }

    /** MOD クラスと同じフォルダ（または jar）にある全クラス（module-info など名前に - を含むものは除く）。初期化はしない。 */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (!Files.isDirectory(root)) {
            root = FileSystems.newFileSystem(root).getPath("/");
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class") && !name.contains("-")) {
                    String className = name.substring(0, name.length() - 6).replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(className, false, modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
