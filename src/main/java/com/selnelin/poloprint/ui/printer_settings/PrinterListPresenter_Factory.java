/*
 * Builds a PrinterListPresenter for Dagger in two steps. get() pulls one object from each of the
 * ten providers and passes them to the constructor in a fixed order. It then hands the new
 * presenter to a members injector, so any field or method injection runs only after construction
 * has finished. The factory keeps providers rather than instances, so each get() resolves every
 * dependency again and returns a new presenter. The static create method is a shortcut for the
 * constructor.
 */
package com.selnelin.poloprint.ui.printer_settings;

import com.selnelin.poloprint.domain.interactor.AddPrinterDetailsNotReplace;
import com.selnelin.poloprint.domain.interactor.DeletePrinterById;
import com.selnelin.poloprint.domain.interactor.DeletePrinterByIds;
import com.selnelin.poloprint.domain.interactor.GetPrinters;
import com.selnelin.poloprint.domain.interactor.SetActivePrinter;
import com.selnelin.poloprint.domain.interactor.SetPrinterPrefs;
import com.selnelin.poloprint.domain.interactor.VerifyPrinterEdit;
import com.selnelin.poloprint.mapper.AddPrinterModelMapper;
import com.selnelin.poloprint.mapper.PrinterModelMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("WeakerAccess")
public final class PrinterListPresenter_Factory implements Factory<PrinterListPresenter> {
  /**
   * Applied to the presenter after construction, so injected fields are not yet set while the
   * constructor body runs.
   */
  private final MembersInjector<PrinterListPresenter> printerListPresenterMembersInjector;
  private final Provider<GetPrinters> getPrintersProvider;
  private final Provider<AddPrinterModelMapper> addPrinterModelMapperProvider;
  private final Provider<AddPrinterDetailsNotReplace> addPrinterDetailsNotReplaceProvider;
  /**
   * The nested ListMapper type from PrinterModelMapper, presumably converting whole lists rather
   * than single models.
   */
  private final Provider<PrinterModelMapper.ListMapper> listMapperProvider;
  private final Provider<SetPrinterPrefs> setPrinterPrefsProvider;
  private final Provider<SetActivePrinter> setActivePrinterProvider;
  private final Provider<DeletePrinterById> deletePrinterByIdProvider;
  private final Provider<DeletePrinterByIds> deletePrinterByIdsProvider;
  private final Provider<VerifyPrinterEdit> verifyPrinterEditProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * The providers are stored unresolved here. A missing binding or a failing dependency therefore
   * shows up only when get() is first called, not when the factory is built.
   */
  public PrinterListPresenter_Factory(MembersInjector<PrinterListPresenter> printerListPresenterMembersInjector, Provider<GetPrinters> getPrintersProvider, Provider<AddPrinterModelMapper> addPrinterModelMapperProvider, Provider<AddPrinterDetailsNotReplace> addPrinterDetailsNotReplaceProvider, Provider<PrinterModelMapper.ListMapper> listMapperProvider, Provider<SetPrinterPrefs> setPrinterPrefsProvider, Provider<SetActivePrinter> setActivePrinterProvider, Provider<DeletePrinterById> deletePrinterByIdProvider, Provider<DeletePrinterByIds> deletePrinterByIdsProvider, Provider<VerifyPrinterEdit> verifyPrinterEditProvider, Provider<EventBus> eventBusProvider) {
    // The asserts are active only with assertions enabled; without them a null provider surfaces
    // as a NullPointerException in get().
    assert printerListPresenterMembersInjector != null;
    this.printerListPresenterMembersInjector = printerListPresenterMembersInjector;
    assert getPrintersProvider != null;
    this.getPrintersProvider = getPrintersProvider;
    assert addPrinterModelMapperProvider != null;
    this.addPrinterModelMapperProvider = addPrinterModelMapperProvider;
    assert addPrinterDetailsNotReplaceProvider != null;
    this.addPrinterDetailsNotReplaceProvider = addPrinterDetailsNotReplaceProvider;
    assert listMapperProvider != null;
    this.listMapperProvider = listMapperProvider;
    assert setPrinterPrefsProvider != null;
    this.setPrinterPrefsProvider = setPrinterPrefsProvider;
    assert setActivePrinterProvider != null;
    this.setActivePrinterProvider = setActivePrinterProvider;
    assert deletePrinterByIdProvider != null;
    this.deletePrinterByIdProvider = deletePrinterByIdProvider;
    assert deletePrinterByIdsProvider != null;
    this.deletePrinterByIdsProvider = deletePrinterByIdsProvider;
    assert verifyPrinterEditProvider != null;
    this.verifyPrinterEditProvider = verifyPrinterEditProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public PrinterListPresenter get() {
    // Java evaluates the provider calls left to right, so dependencies are resolved in the order
    // the constructor declares them. MembersInjectors.injectMembers returns the same instance it
    // received, after injecting it.
    return MembersInjectors.injectMembers(printerListPresenterMembersInjector, new PrinterListPresenter(getPrintersProvider.get(), addPrinterModelMapperProvider.get(), addPrinterDetailsNotReplaceProvider.get(), listMapperProvider.get(), setPrinterPrefsProvider.get(), setActivePrinterProvider.get(), deletePrinterByIdProvider.get(), deletePrinterByIdsProvider.get(), verifyPrinterEditProvider.get(), eventBusProvider.get()));
  }

  /**
   * Takes exactly the constructor's arguments in the same order and adds no checks of its own.
   */
  public static Factory<PrinterListPresenter> create(MembersInjector<PrinterListPresenter> printerListPresenterMembersInjector, Provider<GetPrinters> getPrintersProvider, Provider<AddPrinterModelMapper> addPrinterModelMapperProvider, Provider<AddPrinterDetailsNotReplace> addPrinterDetailsNotReplaceProvider, Provider<PrinterModelMapper.ListMapper> listMapperProvider, Provider<SetPrinterPrefs> setPrinterPrefsProvider, Provider<SetActivePrinter> setActivePrinterProvider, Provider<DeletePrinterById> deletePrinterByIdProvider, Provider<DeletePrinterByIds> deletePrinterByIdsProvider, Provider<VerifyPrinterEdit> verifyPrinterEditProvider, Provider<EventBus> eventBusProvider) {
    return new PrinterListPresenter_Factory(printerListPresenterMembersInjector, getPrintersProvider, addPrinterModelMapperProvider, addPrinterDetailsNotReplaceProvider, listMapperProvider, setPrinterPrefsProvider, setActivePrinterProvider, deletePrinterByIdProvider, deletePrinterByIdsProvider, verifyPrinterEditProvider, eventBusProvider);
  }
}
