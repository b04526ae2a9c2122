/*
 * Builds the app's object graph by hand from the Context it is given. The constructor first makes
 * providers for the shared singletons. It then makes providers for use cases, mappers and
 * presenters, and finally one members injector for each screen class and for TcpUdpService. Each
 * shared dependency is wrapped in DoubleCheck.provider, so it is created lazily on the first get()
 * and reused after that. As a result, every use case wired here draws the same executor,
 * main-thread scheduler and repository. A screen or the service calls the inject overload for its
 * own type, which passes it to the injector prepared for that type. The class holds no state
 * beyond those injectors, and they are fixed once the constructor returns.
 */
package com.selnelin.poloprint.app;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selnelin.poloprint.data.PrinterDataRepository;
import com.selnelin.poloprint.data.executor.JobExecutor;
import com.selnelin.poloprint.data.net.AutoValueTypeAdapterFactory;
import com.selnelin.poloprint.data.net.NetworkChecker;
import com.selnelin.poloprint.domain.executor.PostExecutionThread;
import com.selnelin.poloprint.domain.executor.ThreadExecutor;
import com.selnelin.poloprint.domain.interactor.AddPrinterDetailsNotReplace_Factory;
import com.selnelin.poloprint.domain.interactor.CheckIfDbIsEmpty_Factory;
import com.selnelin.poloprint.domain.interactor.DeleteFile;
import com.selnelin.poloprint.domain.interactor.DeleteFile_Factory;
import com.selnelin.poloprint.domain.interactor.DeletePrinterById_Factory;
import com.selnelin.poloprint.domain.interactor.DeletePrinterByIds_Factory;
import com.selnelin.poloprint.domain.interactor.GetConnectionDetails_Factory;
import com.selnelin.poloprint.domain.interactor.GetFiles;
import com.selnelin.poloprint.domain.interactor.GetFiles_Factory;
import com.selnelin.poloprint.domain.interactor.GetPrinterDetails;
import com.selnelin.poloprint.domain.interactor.GetPrinters;
import com.selnelin.poloprint.domain.interactor.GetPushNotificationSetting;
import com.selnelin.poloprint.domain.interactor.GetSlicers;
import com.selnelin.poloprint.domain.interactor.GetStickyNotificationSetting;
import com.selnelin.poloprint.domain.interactor.SelectTool;
import com.selnelin.poloprint.domain.interactor.SendArbitraryCommand;
import com.selnelin.poloprint.domain.interactor.SendFileCommand;
import com.selnelin.poloprint.domain.interactor.SendPrintHeadCommand;
import com.selnelin.poloprint.domain.interactor.SendSliceCommand;
import com.selnelin.poloprint.domain.interactor.SendToolCommand;
import com.selnelin.poloprint.domain.interactor.SetActivePrinter;
import com.selnelin.poloprint.domain.interactor.SetPrinterPrefs;
import com.selnelin.poloprint.domain.interactor.UploadFile;
import com.selnelin.poloprint.domain.interactor.VerifyPrinterEdit_Factory;
import com.selnelin.poloprint.domain.repository.PrinterRepository;
import com.selnelin.poloprint.mapper.AddPrinterModelMapper;
import com.selnelin.poloprint.mapper.ArbitraryCommandMapper;
import com.selnelin.poloprint.mapper.ConnectionMapper;
import com.selnelin.poloprint.mapper.FileCommandModelMapper;
import com.selnelin.poloprint.mapper.FilesMapper;
import com.selnelin.poloprint.mapper.PrinterModelMapper;
import com.selnelin.poloprint.mapper.SlicerModelMapper;
import com.selnelin.poloprint.mapper.WebsocketModelFakeMapper;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpPresenter_Factory;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService;
import com.selnelin.poloprint.servicesTcpUdp.TcpUdpService_MembersInjector;
import com.selnelin.poloprint.ui.Navigator;
import com.selnelin.poloprint.ui.cloud_models.CloudModelsFragment;
import com.selnelin.poloprint.ui.cloud_models.CloudModelsFragment_MembersInjector;
import com.selnelin.poloprint.ui.cloud_models.CloudModelsPresenter;
import com.selnelin.poloprint.ui.dispatch.DispatchActivityOcto;
import com.selnelin.poloprint.ui.dispatch.DispatchActivityOcto_MembersInjector;
import com.selnelin.poloprint.ui.dispatch.DispatchPresenter_Factory;
import com.selnelin.poloprint.ui.files.FilesFragment;
import com.selnelin.poloprint.ui.files.FilesFragment_MembersInjector;
import com.selnelin.poloprint.ui.files.FilesPresenter_Factory;
import com.selnelin.poloprint.ui.print_head.PrintHeadActivity;
import com.selnelin.poloprint.ui.print_head.PrintHeadActivity_MembersInjector;
import com.selnelin.poloprint.ui.print_head.PrintHeadPresenter_Factory;
import com.selnelin.poloprint.ui.printer_settings.PrinterDetailsActivity;
import com.selnelin.poloprint.ui.printer_settings.PrinterDetailsActivity_MembersInjector;
import com.selnelin.poloprint.ui.printer_settings.PrinterDetailsPresenter;
import com.selnelin.poloprint.ui.printer_settings.PrinterListActivity;
import com.selnelin.poloprint.ui.printer_settings.PrinterListActivity_MembersInjector;
import com.selnelin.poloprint.ui.printer_settings.PrinterListPresenter_Factory;
import com.selnelin.poloprint.ui.slicer.SlicerActivity;
import com.selnelin.poloprint.ui.slicer.SlicerActivity_MembersInjector;
import com.selnelin.poloprint.ui.slicer.SlicerPresenter_Factory;
import com.selnelin.poloprint.ui.slicer.slicing.SlicingFragment;
import com.selnelin.poloprint.ui.slicer.slicing.SlicingFragment_MembersInjector;
import com.selnelin.poloprint.ui.slicer.slicing.SlicingPresenter_Factory;
import com.selnelin.poloprint.ui.state.StateFragment;
import com.selnelin.poloprint.ui.state.StateFragment_MembersInjector;
import com.selnelin.poloprint.ui.state.StatePresenter;
import com.selnelin.poloprint.ui.status.StatusActivity;
import com.selnelin.poloprint.ui.status.StatusActivity_MembersInjector;
import com.selnelin.poloprint.ui.templates.NavPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Hand-written component: app-wide singletons, then interactors, presenters and the injectors of
 * the screens and the service.
 */
public class AppComponent {
    /**
     * One injector per target class, all assigned in the constructor and never replaced; each
     * inject overload below uses exactly one of them.
     */
    private final MembersInjector<DispatchActivityOcto> mDispatchActivityOctoMembersInjector;
    private final MembersInjector<StatusActivity> mStatusActivityMembersInjector;
    private final MembersInjector<PrinterListActivity> mPrinterListActivityMembersInjector;
    private final MembersInjector<PrinterDetailsActivity> mPrinterDetailsActivityMembersInjector;
    private final MembersInjector<PrintHeadActivity> mPrintHeadActivityMembersInjector;
    private final MembersInjector<SlicerActivity> mSlicerActivityMembersInjector;
    private final MembersInjector<FilesFragment> mFilesFragmentMembersInjector;
    private final MembersInjector<CloudModelsFragment> mCloudModelsFragmentMembersInjector;
    private final MembersInjector<StateFragment> mStateFragmentMembersInjector;
    private final MembersInjector<SlicingFragment> mSlicingFragmentMembersInjector;
    private final MembersInjector<TcpUdpService> mTcpUdpServiceMembersInjector;

    public AppComponent(final Context context) {
        // Gson is built with the AutoValueTypeAdapterFactory registered, and this single instance
        // is the one the repository uses both to encode request bodies and to decode responses.
        final Provider<Gson> gsonProvider = DoubleCheck.provider(() -> new GsonBuilder()
                .registerTypeAdapterFactory(new AutoValueTypeAdapterFactory()).create());
        // A private EventBus shared by every presenter that takes eventBusProvider; it is a
        // separate instance from EventBus.getDefault(), so events posted on one bus are not
        // delivered to subscribers of the other.
        final Provider<EventBus> eventBusProvider = DoubleCheck.provider(EventBus::new);
        // JobExecutor and UIThread are each created once, and every interactor below receives
        // these same objects; UIThread hands back the Android main-thread scheduler.
        final Provider<ThreadExecutor> threadExecutorProvider = DoubleCheck.provider(JobExecutor::new);
        final Provider<PostExecutionThread> postExecutionThreadProvider = DoubleCheck.provider(UIThread::new);
        // The lambda reads gsonProvider only when it runs. The repository, and with it the SQLite
        // helper and the HTTP client, is therefore only built when the first interactor asks for
        // it. gsonProvider must be declared above because the lambda captures it.
        final Provider<PrinterRepository> printerRepositoryProvider =
                DoubleCheck.provider(() -> new PrinterDataRepository(context, gsonProvider.get()));
        // Navigator and NetworkChecker are single shared instances; every injector below receives
        // these same two providers.
        final Provider<Navigator> navigatorProvider = DoubleCheck.provider(Navigator::new);
        final Provider<NetworkChecker> networkCheckerProvider = DoubleCheck.provider(() -> new NetworkChecker(context));

        // Interactors: a new one for every presenter, through the committed factory where there is one.
        final Provider<GetFiles> getFilesProvider = GetFiles_Factory.create(MembersInjectors.noOp(),
                threadExecutorProvider, postExecutionThreadProvider, printerRepositoryProvider);
        final Provider<DeleteFile> deleteFileProvider = DeleteFile_Factory.create(MembersInjectors.noOp(),
                threadExecutorProvider, postExecutionThreadProvider, printerRepositoryProvider);
        // Unlike the DoubleCheck singletons, these plain lambdas build a fresh interactor on every
        // get(), each wired to the shared executor, scheduler and repository.
        // getPrinterDetailsProvider feeds the print-head, state and TcpUdp presenters, while
        // getPrintersProvider feeds the printer list and printer details presenters.
        final Provider<GetPrinterDetails> getPrinterDetailsProvider = () -> new GetPrinterDetails(
                threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get());
        final Provider<GetPrinters> getPrintersProvider = () -> new GetPrinters(
                threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get());
        // Each NavPresenter is new, but all of them wrap the one Navigator.
        final Provider<NavPresenter> navPresenterProvider = () -> new NavPresenter(navigatorProvider.get());

        // The dispatch screen's presenter receives only the CheckIfDbIsEmpty use case, built by
        // its factory over the three shared providers.
        mDispatchActivityOctoMembersInjector = DispatchActivityOcto_MembersInjector.create(
                navigatorProvider, networkCheckerProvider,
                DispatchPresenter_Factory.create(MembersInjectors.noOp(), CheckIfDbIsEmpty_Factory.create(
                        MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider, printerRepositoryProvider)));

        // The status screen gets no presenter of its own beyond a NavPresenter.
        mStatusActivityMembersInjector = StatusActivity_MembersInjector.create(
                navigatorProvider, networkCheckerProvider, navPresenterProvider);

        // Constructor references such as AddPrinterModelMapper::new make a new mapper on each
        // get(). The add, delete, bulk-delete and rename-check use cases come from their
        // factories, all over the same three shared providers.
        mPrinterListActivityMembersInjector = PrinterListActivity_MembersInjector.create(
                navigatorProvider, networkCheckerProvider,
                PrinterListPresenter_Factory.create(MembersInjectors.noOp(),
                        getPrintersProvider,
                        AddPrinterModelMapper::new,
                        AddPrinterDetailsNotReplace_Factory.create(MembersInjectors.noOp(),
                                threadExecutorProvider, postExecutionThreadProvider, printerRepositoryProvider),
                        PrinterModelMapper.ListMapper::new,
                        () -> new SetPrinterPrefs(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        () -> new SetActivePrinter(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        DeletePrinterById_Factory.create(MembersInjectors.noOp(),
                                threadExecutorProvider, postExecutionThreadProvider, printerRepositoryProvider),
                        DeletePrinterByIds_Factory.create(MembersInjectors.noOp(),
                                threadExecutorProvider, postExecutionThreadProvider, printerRepositoryProvider),
                        VerifyPrinterEdit_Factory.create(MembersInjectors.noOp(),
                                threadExecutorProvider, postExecutionThreadProvider, printerRepositoryProvider),
                        eventBusProvider));

        // PrinterDetailsPresenter is built directly, with a new GetPrinters and a new ListMapper
        // each time this provider is asked.
        mPrinterDetailsActivityMembersInjector = PrinterDetailsActivity_MembersInjector.create(
                navigatorProvider, networkCheckerProvider,
                () -> new PrinterDetailsPresenter(getPrintersProvider.get(), new PrinterModelMapper.ListMapper()));

        // The print-head presenter combines three command use cases built by lambdas with the
        // shared EventBus and getPrinterDetailsProvider.
        mPrintHeadActivityMembersInjector = PrintHeadActivity_MembersInjector.create(
                navigatorProvider, networkCheckerProvider, navPresenterProvider,
                PrintHeadPresenter_Factory.create(MembersInjectors.noOp(),
                        () -> new SendPrintHeadCommand(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        () -> new SelectTool(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        () -> new SendToolCommand(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        eventBusProvider,
                        getPrinterDetailsProvider));

        // SlicerPresenter_Factory receives nothing but the no-op members injector.
        mSlicerActivityMembersInjector = SlicerActivity_MembersInjector.create(
                navigatorProvider, networkCheckerProvider, navPresenterProvider,
                SlicerPresenter_Factory.create(MembersInjectors.noOp()));

        // The arguments follow the parameter order of FilesPresenter_Factory.create. Listing and
        // deleting reuse getFilesProvider and deleteFileProvider, which the cloud models presenter
        // below also draws on.
        mFilesFragmentMembersInjector = FilesFragment_MembersInjector.create(networkCheckerProvider,
                FilesPresenter_Factory.create(MembersInjectors.noOp(),
                        getFilesProvider,
                        FilesMapper::new,
                        FileCommandModelMapper::new,
                        () -> new SendFileCommand(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        deleteFileProvider,
                        () -> new UploadFile(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        eventBusProvider,
                        ArbitraryCommandMapper::new,
                        () -> new SendArbitraryCommand(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get())));

        // CloudModelsPresenter is built inline: each get() asks the shared GetFiles and DeleteFile
        // providers and creates its own FilesMapper and SendFileCommand.
        mCloudModelsFragmentMembersInjector = CloudModelsFragment_MembersInjector.create(networkCheckerProvider,
                () -> new CloudModelsPresenter(getFilesProvider.get(), new FilesMapper(), deleteFileProvider.get(),
                        new SendFileCommand(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get())));

        // StatePresenter receives the bus object itself rather than a provider, together with a
        // GetPrinterDetails made by the shared lambda.
        mStateFragmentMembersInjector = StateFragment_MembersInjector.create(networkCheckerProvider,
                () -> new StatePresenter(eventBusProvider.get(), getPrinterDetailsProvider.get()));

        // The slicing presenter needs the slicer list, the connection details and the slice
        // command, each with its mapper. GetConnectionDetails comes from its factory, and the rest
        // come from lambdas or constructor references.
        mSlicingFragmentMembersInjector = SlicingFragment_MembersInjector.create(networkCheckerProvider,
                SlicingPresenter_Factory.create(MembersInjectors.noOp(),
                        () -> new GetSlicers(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        SlicerModelMapper::new,
                        GetConnectionDetails_Factory.create(MembersInjectors.noOp(),
                                threadExecutorProvider, postExecutionThreadProvider, printerRepositoryProvider),
                        ConnectionMapper::new,
                        SlicerModelMapper.Command::new,
                        () -> new SendSliceCommand(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        eventBusProvider));

        // The service's injector gets the same Navigator and NetworkChecker as the screens, plus a
        // presenter wired to the push and sticky notification settings, getPrinterDetailsProvider
        // and the shared EventBus.
        mTcpUdpServiceMembersInjector = TcpUdpService_MembersInjector.create(navigatorProvider, networkCheckerProvider,
                TcpUdpPresenter_Factory.create(MembersInjectors.noOp(),
                        WebsocketModelFakeMapper::new,
                        () -> new GetPushNotificationSetting(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        () -> new GetStickyNotificationSetting(threadExecutorProvider.get(), postExecutionThreadProvider.get(), printerRepositoryProvider.get()),
                        getPrinterDetailsProvider,
                        eventBusProvider));
    }

    /**
     * Each overload only forwards its argument to the injector built for that class in the
     * constructor; the call fills the object's injected members from the shared providers.
     */
    public void inject(DispatchActivityOcto activity) {
        mDispatchActivityOctoMembersInjector.injectMembers(activity);
    }

    public void inject(StatusActivity activity) {
        mStatusActivityMembersInjector.injectMembers(activity);
    }

    public void inject(PrinterListActivity activity) {
        mPrinterListActivityMembersInjector.injectMembers(activity);
    }

    public void inject(PrinterDetailsActivity activity) {
        mPrinterDetailsActivityMembersInjector.injectMembers(activity);
    }

    public void inject(PrintHeadActivity activity) {
        mPrintHeadActivityMembersInjector.injectMembers(activity);
    }

    public void inject(SlicerActivity activity) {
        mSlicerActivityMembersInjector.injectMembers(activity);
    }

    public void inject(FilesFragment fragment) {
        mFilesFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(CloudModelsFragment fragment) {
        mCloudModelsFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(StateFragment fragment) {
        mStateFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(SlicingFragment fragment) {
        mSlicingFragmentMembersInjector.injectMembers(fragment);
    }

    public void inject(TcpUdpService service) {
        mTcpUdpServiceMembersInjector.injectMembers(service);
    }
}
