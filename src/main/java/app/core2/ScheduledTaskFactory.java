/*
 * Builds a ScheduledTask on each get() from a name, a fresh BindingsRegistry, a clock and a
 * scheduled executor taken from providers, plus the default TaskExecutor. Nothing is cached, so
 * every call returns a new task with its own registry.
 */
package app.core2;

import registry.BindingsRegistry;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledTaskFactory implements ProviderFactory {
    public final Provider nameProvider;
    public final Provider clockProvider;
    public final Provider executorProvider;

    public ScheduledTaskFactory(Provider nameProvider, Provider contextProvider, Provider clockProvider, Provider executorProvider, Provider optionsProvider) {
        this.nameProvider = nameProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // nameProvider must itself implement NameProvider, because it is cast directly instead of
        // being resolved through get().
        String name = ((NameProvider) this.nameProvider).getName();
        BindingsRegistry registry = new BindingsRegistry();
        ClockProvider clock = (ClockProvider) clockProvider.get();
        ScheduledExecutorService service = (ScheduledExecutorService) executorProvider.get();
        TaskExecutor taskExecutor = TaskExecutors.DEFAULT;
        // Throws NullPointerException if the default executor is null.
        Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable @Provides method");
        return new ScheduledTask(name, registry, clock, service, taskExecutor);
    }
}
