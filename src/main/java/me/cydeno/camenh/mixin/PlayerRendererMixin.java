package me.cydeno.camenh.mixin;

import me.cydeno.camenh.Freecam;
import me.cydeno.camenh.Main;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_1007;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_5617;
import net.minecraft.class_583;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Mixin that controls the rendering of the player.
 *
 * The player's name tag is shown when flying in Freecam
 */
@Mixin(class_1007.class)
abstract class PlayerRendererMixin <T extends class_1309, S extends class_10042, M extends class_583<? super S>>
    extends class_922<T, S, M> {
    /**
     * Mixin never runs this constructor; it exists only so the class compiles against the
     * superclass.
     */
    private PlayerRendererMixin(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * Shows the player's name tag when flying in Freecam, unless the HUD is hidden
     */
    @Override
    protected boolean method_4055(T livingEntity, double distance) {
        // Any mode other than DISABLED qualifies, and only the entity identical to field_1724; all
        // others follow the default rule.
        if (Main.get().freecam().getMode() != Freecam.Mode.DISABLED && livingEntity == Main.MC.field_1724 && !Main.MC.field_1690.field_1842) return true;
        return super.method_4055(livingEntity, distance);
    }

    // Forwards the generic render state to the living entity variant
    protected float method_55831(class_10017 state) {
        return super.method_55832((class_10042) (Object) state);
    }

    // Forwards the generic entity check to the living entity override above
    protected boolean method_3921(class_1297 entity, double distance) {
        // The cast goes through Object to satisfy the compiler; a non-class_1309 entity throws
        // ClassCastException.
        return method_4055((T) (class_1309) (Object) entity, distance);
    }

}
