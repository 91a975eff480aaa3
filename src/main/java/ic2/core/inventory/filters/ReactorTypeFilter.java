package ic2.core.inventory.filters;

import ic2.api.classic.reactor.IReactorPlannerComponent;

import net.minecraft.item.ItemStack;

/** Matches reactor parts of one kind. */
public class ReactorTypeFilter implements IFilter {
    final IReactorPlannerComponent.ReactorComponentType type;

    public ReactorTypeFilter(IReactorPlannerComponent.ReactorComponentType type) {
        this.type = type;
    }

    @Override
    public boolean matches(ItemStack stack) {
        // Non-reactor items never match; the type is read per stack, so one item can match under
        // some stacks and not others.
        return stack.func_77973_b() instanceof IReactorPlannerComponent && ((IReactorPlannerComponent) stack.func_77973_b()).getType(stack) == this.type;
    }
}
