/*
 * Client callbacks for host discovery: supply the packet that replies are received into, react to
 * a discovered host, and finish; DEFAULT does nothing but supply the packet.
 */
package com.esotericsoftware.kryonet;

import java.net.DatagramPacket;

public interface ClientDiscoveryHandler {
	DatagramPacket onRequestNewDatagramPacket();

	void onDiscoveredHost(DatagramPacket datagramPacket);

	void onFinally();

	public static final ClientDiscoveryHandler DEFAULT = new ClientDiscoveryHandler() {

		@Override
		public void onDiscoveredHost(DatagramPacket datagramPacket) {
		}

		@Override
		public void onFinally() {
		}

		@Override
		public DatagramPacket onRequestNewDatagramPacket() {
			// With a zero-length buffer, any reply payload is discarded, but the packet still
			// records the sender's address.
			return new DatagramPacket(new byte[0], 0);
		}
	};
}
