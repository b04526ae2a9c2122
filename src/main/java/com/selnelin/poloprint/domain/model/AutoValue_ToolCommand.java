/*
 * Concrete ToolCommand that stores type, amount and factor as given. ToolCommand's factories fill
 * the unused one of amount and factor with 0, e.g. createFlowrate(150) stores FLOWRATE, 0, 150.
 */
package com.selnelin.poloprint.domain.model;

final class AutoValue_ToolCommand extends ToolCommand {
  private final ToolCommand.Type type;

  private final int amount;

  private final int factor;

  AutoValue_ToolCommand(
      ToolCommand.Type type,
      int amount,
      int factor) {
    this.type = type;
    this.amount = amount;
    this.factor = factor;
  }

  @Override
  public ToolCommand.Type type() {
    return type;
  }

  @Override
  public int amount() {
    return amount;
  }

  @Override
  public int factor() {
    return factor;
  }

}
