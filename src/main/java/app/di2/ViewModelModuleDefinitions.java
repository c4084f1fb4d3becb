/*
 * Registers seventeen view model and processor types on the Koin module it receives, each as a
 * Kind.Factory entry, so every lookup builds a new instance. Each block follows one pattern: take
 * a definition object, pair it with the target Kotlin class under the root scope qualifier with no
 * name and no secondary types, and pass it to DefinitionRegistry.declare with a key built from
 * that class. Definitions in this package, such as SubscriptionPlanViewModelDefinition, resolve
 * their constructor dependencies only when Koin invokes them, not while this method runs.
 */
package app.di2;

import ab.KeyBuilder;

import app.base.BaseViewModel;
import app.crop.CropViewModel;
import app.editor.callbacks.RemoveObjectViewModel;
import app.home.HomeViewModel;
import app.photo.EditBackgroundViewModel;
import app.remove.enhance.EnhanceImageViewModel;
import app.remove.removebg.RemoveBackgroundViewModel;
import app.remove.splash.SplashScreenViewModel;
import app.removebg.editor.RemoveBackgroundEditorViewModel;
import app.ui.EnhanceImageProcessor;
import app.ui.restyle.RestyleViewModel;

import quarovik.QuaroVikViewModel;
import nortabex.NortaBexViewModel;
import anime.effects.ui.AnimeStylePickerViewModel;
import premium.plan.PremiumViewModel;
import settings.SettingsViewModel;
import ui.imagepicker.ImagePickerViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.module.Module;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import y4.DefinitionRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelModuleDefinitions extends Lambda implements Function1 {
    /**
     * Shared stateless instance; ViewModelModule passes it to ModuleDsl.module once, at class
     * initialization.
     */
    public static final ViewModelModuleDefinitions INSTANCE = new ViewModelModuleDefinitions();

    @Override
    public Object invoke(Object obj) {
        Module modelModule = (Module) obj;
        // Throws NullPointerException if no module is passed; everything below only adds entries
        // to this module.
        Intrinsics.checkNotNullParameter(modelModule, "$this$module");
        LibraryViewModelDefinition viewModelFactory   = LibraryViewModelDefinition.instance;
        StringQualifier     rootQualifier        = ScopeRegistry.Companion.getRootScopeQualifier();
        // With Kind.Factory, two get calls for the same view model run its definition twice and
        // return two distinct objects. Whether those objects share dependencies depends on how
        // each dependency is registered.
        Kind                viewModelKind        = Kind.Factory;
        // In Koin this position holds the secondary types; an empty list means each view model is
        // found only under its own class, not under a supertype.
        EmptyList           definitionOptions    = EmptyList.INSTANCE;
        // BaseViewModel lookups are answered by LibraryViewModelDefinition.instance, which is
        // invoked anew on every request.
        BeanDefinition viewModelDef       = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(BaseViewModel.class), null, viewModelFactory, viewModelKind, definitionOptions);
        // Every key in this method uses the rootQualifier from this first block. The later
        // qualifier variables come from the same getRootScopeQualifier call and go only into the
        // BeanDefinitions.
        DefinitionRegistry.declare(viewModelDef, modelModule, KeyBuilder.build(viewModelDef.getPrimaryType(), null, rootQualifier), false);
        ProcessViewModelDefinition homeFactory         = ProcessViewModelDefinition.instance;
        StringQualifier      homeQualifier           = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                 homeKind                = Kind.Factory;
        EmptyList            homeOptions             = EmptyList.INSTANCE;
        // HomeViewModel is served by ProcessViewModelDefinition.instance, not by
        // ProcessViewModelDefinition2, which is wired to RestyleViewModel further down.
        BeanDefinition homeDef               = new BeanDefinition(homeQualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, homeFactory, homeKind, homeOptions);

        // Every entry passes declare the same four kinds of value: the definition, the target
        // module, the computed key and false. What that flag controls is decided inside
        // DefinitionRegistry.
        DefinitionRegistry.declare(homeDef, modelModule, KeyBuilder.build(homeDef.getPrimaryType(), null, rootQualifier), false);
        SubscriptionPlanViewModelDefinition configPlanFactory    = SubscriptionPlanViewModelDefinition.INSTANCE;
        StringQualifier           configQualifier         = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                      configKind              = Kind.Factory;
        EmptyList                 configOptions           = EmptyList.INSTANCE;
        // RemoveObjectViewModel comes from SubscriptionPlanViewModelDefinition, which builds it
        // from ImageStore, SubscriptionRepository, the Application and ApiService.
        BeanDefinition configPlanDef          = new BeanDefinition(configQualifier, Reflection.getOrCreateKotlinClass(RemoveObjectViewModel.class), null, configPlanFactory, configKind, configOptions);

        DefinitionRegistry.declare(configPlanDef, modelModule, KeyBuilder.build(configPlanDef.getPrimaryType(), null, rootQualifier), false);
        SubscriptionCheckoutViewModelDefinition premiumFactory       = SubscriptionCheckoutViewModelDefinition.INSTANCE;
        StringQualifier               subscriptionQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                          subscriptionKind      = Kind.Factory;
        EmptyList                     subscriptionOptions   = EmptyList.INSTANCE;
        // PremiumViewModel comes from SubscriptionCheckoutViewModelDefinition, the variant that
        // passes androidContext rather than the Application.
        BeanDefinition subscriptionDef         = new BeanDefinition(subscriptionQualifier, Reflection.getOrCreateKotlinClass(PremiumViewModel.class), null, premiumFactory, subscriptionKind, subscriptionOptions);

        DefinitionRegistry.declare(subscriptionDef, modelModule, KeyBuilder.build(subscriptionDef.getPrimaryType(), null, rootQualifier), false);
        SubscriptionPurchaseViewModelDefinition imagePickerFactory  = SubscriptionPurchaseViewModelDefinition.INSTANCE;
        StringQualifier                imagePickerQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                           imagePickerKind      = Kind.Factory;
        EmptyList                      definitionOptions2  = EmptyList.INSTANCE;
        // ImagePickerViewModel comes from SubscriptionPurchaseViewModelDefinition. That definition
        // also needs an ImageRepository bean and a Context bean, so both must be resolvable
        // whenever the picker is requested.
        BeanDefinition imagePickerDef       = new BeanDefinition(imagePickerQualifier, Reflection.getOrCreateKotlinClass(ImagePickerViewModel.class), null, imagePickerFactory, imagePickerKind, definitionOptions2);

        DefinitionRegistry.declare(imagePickerDef, modelModule, KeyBuilder.build(imagePickerDef.getPrimaryType(), null, rootQualifier), false);
        SubscriptionStatusViewModelDefinition enhanceImageFactory = SubscriptionStatusViewModelDefinition.INSTANCE;
        StringQualifier               enhanceImageQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                          enhanceImageKind      = Kind.Factory;
        EmptyList                     enhanceImageOptions   = EmptyList.INSTANCE;
        // EnhanceImageViewModel comes from SubscriptionStatusViewModelDefinition, which also
        // requires a Coil ImageLoader bean at lookup time.
        BeanDefinition enhanceImageDef         = new BeanDefinition(enhanceImageQualifier, Reflection.getOrCreateKotlinClass(EnhanceImageViewModel.class), null, enhanceImageFactory, enhanceImageKind, enhanceImageOptions);

        DefinitionRegistry.declare(enhanceImageDef, modelModule, KeyBuilder.build(enhanceImageDef.getPrimaryType(), null, rootQualifier), false);
        ProcessViewModelDefinition2 restylerFactory    = ProcessViewModelDefinition2.INSTANCE;
        StringQualifier               restylerQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                          restylerKind      = Kind.Factory;
        EmptyList                     restylerOptions   = EmptyList.INSTANCE;
        // RestyleViewModel comes from ProcessViewModelDefinition2, whose Context is a plain bean
        // lookup rather than androidContext.
        BeanDefinition restylerDef             = new BeanDefinition(restylerQualifier, Reflection.getOrCreateKotlinClass(RestyleViewModel.class), null, restylerFactory, restylerKind, restylerOptions);

        DefinitionRegistry.declare(restylerDef, modelModule, KeyBuilder.build(restylerDef.getPrimaryType(), null, rootQualifier), false);
        SubscriptionUsageViewModelDefinition settingsFactory             = SubscriptionUsageViewModelDefinition.INSTANCE;
        StringQualifier               settingsQualifier          = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                          settingsKind               = Kind.Factory;
        EmptyList                     settingsOptions            = EmptyList.INSTANCE;
        // SettingsViewModel comes from SubscriptionUsageViewModelDefinition, which builds it from
        // ImageStore, SubscriptionRepository, the Application and ApiService.
        BeanDefinition settingsViewModelDef                 = new BeanDefinition(settingsQualifier, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, settingsFactory, settingsKind, settingsOptions);

        DefinitionRegistry.declare(settingsViewModelDef, modelModule, KeyBuilder.build(settingsViewModelDef.getPrimaryType(), null, rootQualifier), false);
        SubscriptionHistoryViewModelDefinition enhanceImageProcessorFactory       = SubscriptionHistoryViewModelDefinition.INSTANCE;
        StringQualifier               enhanceImageProcessorQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                          enhanceImageProcessorKind      = Kind.Factory;
        EmptyList                     enhanceImageProcessorOptions   = EmptyList.INSTANCE;
        // EnhanceImageProcessor is registered as a factory like the view models, so each request
        // builds a new one through SubscriptionHistoryViewModelDefinition.
        BeanDefinition enhanceImageProcessorDef              = new BeanDefinition(enhanceImageProcessorQualifier, Reflection.getOrCreateKotlinClass(EnhanceImageProcessor.class), null, enhanceImageProcessorFactory, enhanceImageProcessorKind, enhanceImageProcessorOptions);

        DefinitionRegistry.declare(enhanceImageProcessorDef, modelModule, KeyBuilder.build(enhanceImageProcessorDef.getPrimaryType(), null, rootQualifier), false);
        // SubscriptionViewModelDefinition answers lookups for QuaroVikViewModel.
        SubscriptionViewModelDefinition quaroVikFactory  = SubscriptionViewModelDefinition.INSTANCE;
        StringQualifier                quaroVikQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                           quaroVikKind      = Kind.Factory;
        EmptyList                      quaroVikOptions   = EmptyList.INSTANCE;
        BeanDefinition quaroVikDef       = new BeanDefinition(quaroVikQualifier, Reflection.getOrCreateKotlinClass(QuaroVikViewModel.class), null, quaroVikFactory, quaroVikKind, quaroVikOptions);

        DefinitionRegistry.declare(quaroVikDef, modelModule, KeyBuilder.build(quaroVikDef.getPrimaryType(), null, rootQualifier), false);
        SubscriptionViewModelDefinition2 animeStyleFactory        = SubscriptionViewModelDefinition2.instance;
        StringQualifier                animeStyleQualifier     = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                           animeStyleKind          = Kind.Factory;
        EmptyList                      animeStyleOptions       = EmptyList.INSTANCE;
        // AnimeStylePickerViewModel is served by SubscriptionViewModelDefinition2.instance, a
        // different object from the SubscriptionViewModelDefinition used for QuaroVikViewModel.
        BeanDefinition animeStyleViewModelDef = new BeanDefinition(animeStyleQualifier, Reflection.getOrCreateKotlinClass(AnimeStylePickerViewModel.class), null, animeStyleFactory, animeStyleKind, animeStyleOptions);

        DefinitionRegistry.declare(animeStyleViewModelDef, modelModule, KeyBuilder.build(animeStyleViewModelDef.getPrimaryType(), null, rootQualifier), false);
        // PurchaseViewModelDefinition answers lookups for NortaBexViewModel.
        PurchaseViewModelDefinition nortaBexFactory  = PurchaseViewModelDefinition.instance;
        StringQualifier            nortaBexQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                       nortaBexKind      = Kind.Factory;
        EmptyList                  nortaBexOptions   = EmptyList.INSTANCE;
        BeanDefinition nortaBexDef       = new BeanDefinition(nortaBexQualifier, Reflection.getOrCreateKotlinClass(NortaBexViewModel.class), null, nortaBexFactory, nortaBexKind, nortaBexOptions);

        DefinitionRegistry.declare(nortaBexDef, modelModule, KeyBuilder.build(nortaBexDef.getPrimaryType(), null, rootQualifier), false);
        RemoveViewModelDefinition splashFactory           = RemoveViewModelDefinition.instance;
        StringQualifier           splashQualifier        = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                      splashKind             = Kind.Factory;
        EmptyList                 splashOptions          = EmptyList.INSTANCE;
        // SplashScreenViewModel is served by RemoveViewModelDefinition.instance and, like every
        // entry here, gets a fresh instance per lookup.
        BeanDefinition splashScreenViewModelDef = new BeanDefinition(splashQualifier, Reflection.getOrCreateKotlinClass(SplashScreenViewModel.class), null, splashFactory, splashKind, splashOptions);

        DefinitionRegistry.declare(splashScreenViewModelDef, modelModule, KeyBuilder.build(splashScreenViewModelDef.getPrimaryType(), null, rootQualifier), false);
        ImageEditViewModelDefinition removeBgEditorFactory = ImageEditViewModelDefinition.instance;
        StringQualifier                removeBgEditorKey     = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                           removeBgEditorKind    = Kind.Factory;
        EmptyList                      removeBgEditorOptions = EmptyList.INSTANCE;
        // RemoveBackgroundEditorViewModel is served by ImageEditViewModelDefinition.instance.
        // Despite its name, removeBgEditorKey holds a scope qualifier; the real key comes from
        // KeyBuilder below.
        BeanDefinition editorViewModelDef     = new BeanDefinition(removeBgEditorKey, Reflection.getOrCreateKotlinClass(
                RemoveBackgroundEditorViewModel.class), null, removeBgEditorFactory, removeBgEditorKind, removeBgEditorOptions);

        DefinitionRegistry.declare(editorViewModelDef, modelModule, KeyBuilder.build(editorViewModelDef.getPrimaryType(), null, rootQualifier), false);
        ExportViewModelDefinition removeBgFactory = ExportViewModelDefinition.instance;
        StringQualifier                removeBgKey     = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                           removeBgKind    = Kind.Factory;
        EmptyList                      removeBgOptions = EmptyList.INSTANCE;
        // RemoveBackgroundViewModel is served by ExportViewModelDefinition.instance; as in the
        // previous block, removeBgKey holds the scope qualifier, not the key.
        BeanDefinition removeBackgroundViewModelDef   = new BeanDefinition(removeBgKey, Reflection.getOrCreateKotlinClass(
                RemoveBackgroundViewModel.class), null, removeBgFactory, removeBgKind, removeBgOptions);

        DefinitionRegistry.declare(removeBackgroundViewModelDef, modelModule, KeyBuilder.build(removeBackgroundViewModelDef.getPrimaryType(), null, rootQualifier), false);
        HistoryViewModelDefinition editFactory       = HistoryViewModelDefinition.instance;
        StringQualifier           editQualifier    = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                      editKind         = Kind.Factory;
        EmptyList                 editOptions      = EmptyList.INSTANCE;
        // EditBackgroundViewModel is served by HistoryViewModelDefinition.instance.
        BeanDefinition photoEditViewModelDef      = new BeanDefinition(editQualifier, Reflection.getOrCreateKotlinClass(EditBackgroundViewModel.class), null, editFactory, editKind, editOptions);

        DefinitionRegistry.declare(photoEditViewModelDef, modelModule, KeyBuilder.build(photoEditViewModelDef.getPrimaryType(), null, rootQualifier), false);
        SettingsViewModelDefinition cropperFactory     = SettingsViewModelDefinition.instance;
        StringQualifier             cropperQualifier  = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind                        cropperKind       = Kind.Factory;
        EmptyList                   cropperOptions    = EmptyList.INSTANCE;
        // CropViewModel is served by SettingsViewModelDefinition.instance; this is the last of the
        // seventeen factory entries.
        BeanDefinition imageCropperViewModelDef = new BeanDefinition(cropperQualifier, Reflection.getOrCreateKotlinClass(CropViewModel.class), null, cropperFactory, cropperKind, cropperOptions);

        DefinitionRegistry.declare(imageCropperViewModelDef, modelModule, KeyBuilder.build(imageCropperViewModelDef.getPrimaryType(), null, rootQualifier), false);
        // Returning Unit ends the module body. Each entry sits under its own type key, so the
        // order of the blocks does not change which definition a lookup reaches.
        return Unit.INSTANCE;
    }

    public ViewModelModuleDefinitions() {
        super(1);
    }
}
