/*
 * Registers one creative tab whose contents lambda lists, for each available SeedType, the normal
 * seed, super seed, normal plantable seed and super plantable seed in that order, then both
 * treasure chests. The ATTACK seed stack and the contents are produced by suppliers or lambdas.
 * ModItems' registry objects are therefore read only when the tab is built or filled, not when
 * this class loads.
 */
package com.sytenex.StatusUpSeeds.registry.tab;

import com.sytenex.StatusUpSeeds.registry.ModItems;
import com.sytenex.StatusUpSeeds.stats.SeedType;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * クリエイティブモードタブの登録クラス。
 * 利用可能な各 {@link SeedType} について通常シード／スーパーシード／植えられるシードを並べ、
 * 末尾に宝箱 2 種を追加する。
 */
public class ModCreativeTab {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "status_up_seeds");

    /**
     * The tab is added to TABS under the id status_up_seeds_tab, and its title uses the
     * itemGroup.status_up_seeds translation key.
     */
    public static final RegistryObject<CreativeModeTab> STATUS_UP_SEEDS_TAB = TABS.register(
            "status_up_seeds_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.getSeedItem(SeedType.ATTACK).get()))
                    .m_257941_(Component.m_237115_("itemGroup.status_up_seeds"))
                    .m_257501_((params, output) -> {
                        // Availability is rechecked each time the lambda runs. MANA items stay
                        // registered but are left out of the tab when the attribute cannot be
                        // resolved.
                        for (SeedType type : SeedType.values()) {
                            if (!type.isAvailable()) {
                                continue;
                            }
                            output.m_246326_(ModItems.getSeedItem(type).get());
                            output.m_246326_(ModItems.getSuperSeedItem(type).get());
                            output.m_246326_(ModItems.getPlantableSeedItem(type, false).get());
                            output.m_246326_(ModItems.getPlantableSeedItem(type, true).get());
                        }
                        // Appended once after the loop, so the chests always come last whichever
                        // types are listed.
                        output.m_246326_(ModItems.TREASURE_CHEST.get());
                        output.m_246326_(ModItems.DELUXE_TREASURE_CHEST.get());
                    })
                    .m_257652_()
    );
}
