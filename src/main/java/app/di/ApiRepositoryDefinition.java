/*
 * Koin calls invoke with the scope it is resolving from. Each call builds a new ApiRepository,
 * taking the Application from Koin's Android context and the other two dependencies by type, with
 * no qualifier and no parameters.
 */
package app.di;

import app.data.ApiRepository;
import app.network.ApiCall;
import app.storage.LocalStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ApiRepository from the Application, the ApiCall bound by RemoteModulesInit and the
 * LocalStorage bound by AppModulesInit. Both modules must be loaded into the scope.
 */
public final class ApiRepositoryDefinition extends Lambda<ApiRepository>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ApiRepository> {

  public static final ApiRepositoryDefinition INSTANCE = new ApiRepositoryDefinition();

  public ApiRepositoryDefinition() {
    super(2);
  }


  @Override
  public ApiRepository invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Arguments resolve left to right. androidApplication fails if Koin was started without an
    // Android context, and each get fails if no definition binds that type.
    return new ApiRepository(org.koin.android.ext.koin.ModuleExtKt.androidApplication(receiver),
        (ApiCall) receiver.get(Reflection.getOrCreateKotlinClass(ApiCall.class), null, null),
        (LocalStorage) receiver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), null, null));
  }
}
