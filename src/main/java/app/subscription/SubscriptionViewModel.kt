package app.subscription

import android.content.Context
import app.data.ApiRepository
import app.data.UserRepository
import app.network.ApiCall
import app.premium.PremiumViewModel
import ixvelio.app.remove.repository.SubscriptionRepository

/** The premium model as the subscription screen resolves it. */
class SubscriptionViewModel(
    userRepository: UserRepository,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCall,
    apiRepository: ApiRepository
) : PremiumViewModel(userRepository, subscriptionRepository, context, call, apiRepository)
