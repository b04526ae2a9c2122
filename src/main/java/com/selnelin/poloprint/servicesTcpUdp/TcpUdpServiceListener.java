/*
 * Two callbacks a host implements: turn off the alarm and stop the service, or show a websocket
 * model.
 */
package com.selnelin.poloprint.servicesTcpUdp;

import com.selnelin.poloprint.model.WebsocketModel;

public interface TcpUdpServiceListener {
    public void turnOffAlarmAndStopService();
    public void showSticky(WebsocketModel websocketModel);
}
