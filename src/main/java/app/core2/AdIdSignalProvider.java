/*
 * Supplies an advertising-ID query signal as a PendingResult. When the config flag allows it,
 * fetchAdIdQuery has an AdIdFetchTask complete a SettableResult and maps that result through
 * AdIdQueryMapper. It then bounds the mapped result with a flag-driven timeout on the scheduler
 * and sends any Throwable to AdIdFallback; with the flag off, it returns an already-failed result
 * instead.
 */
package app.core2;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdSignalProvider implements SignalSource
{
    public final AdIdSettings settings;
    public final Context context;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public AdIdSignalProvider(AdIdSettings settings, Context context, ScheduledExecutorService scheduler, Executor executor, int variant)
    {
        this.settings = settings;
        this.context = context;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final PendingResult fetchAdIdQuery()
    {
        ConfigFlag adIdFlag = ConfigFlags.adIdQueryEnabled;
        // The flag is read from the global FlagStore on every call, so a change there takes effect
        // on the next fetch.
        if (((Boolean) config.FlagStore.instance.values.get(adIdFlag)).booleanValue())
        {
            final AdIdSettings settings = this.settings;
            final Context context = this.context;
            Objects.requireNonNull(settings);

            final SettableResult collector = new SettableResult();

            ClientUtils utils = config.ClientSettings.instance.clientUtils;
            // When the context is unsupported, no task receives collector, so the chain built
            // below has to end through the timeout.
            if (ClientUtils.isSupported(context))
            {
                ResultExecutor mainExecutor = AdExecutors.defaultExecutor;
                final AdIdFetchTask task = new AdIdFetchTask(context, collector);

                ((PooledExecutor) mainExecutor).executor.execute(task);
            }
            final PendingResult adIdFuture = common.Results.transform(ChainedResult.from(collector), AdIdQueryMapper.instance, executor);

            ConfigFlag timeoutKey = ConfigFlags.adIdQueryTimeoutMs;

            // The timeout length comes from the adIdQueryTimeoutMs flag, read as milliseconds, and
            // it applies to the already mapped result.
            ChainedResult timeoutObservable = (ChainedResult) common.Results.withTimeout(
                    adIdFuture,
                    (Long) config.FlagStore.instance.values.get(timeoutKey),
                    TimeUnit.MILLISECONDS,
                    scheduler
            );

            // Catching Throwable covers timeout and mapping failures alike; AdIdFallback receives
            // this provider and runs on executor.
            return common.Results.catching(
                    timeoutObservable,
                    Throwable.class,
                    new AdIdFallback(this, 1),
                    executor);
        }
        else
        {
            Exception e = new Exception("Did not ad Ad ID into query param.");
            return new FailedResult(e);
        }
    }

    @Override
    public final int getVersion()
    {
        return 40;
    }
}
