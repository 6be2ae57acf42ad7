/*
 * Answers whether the user is premium by asking the SubscriptionRepository held by Koin.
 */
package app.remove.billing

import ixvelio.app.remove.repository.SubscriptionRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The user's premium status, from the store's purchases.
 */
object UserState : KoinComponent {
    /**
     * The repository is looked up on every call, and its nullable answer is passed on unchanged.
     */
    suspend fun isPremium(): Boolean? = get<SubscriptionRepository>().isPremium()
}
