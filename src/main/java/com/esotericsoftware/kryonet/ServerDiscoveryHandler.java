/*
 * Server callback for a discovery request arriving from fromAddress; DEFAULT answers through the
 * same channel with an empty datagram and returns true.
 */
package com.esotericsoftware.kryonet;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

public interface ServerDiscoveryHandler {
	boolean onDiscoverHost(DatagramChannel datagramChannel, InetSocketAddress fromAddress)
		throws IOException;

	public static final ServerDiscoveryHandler DEFAULT = new ServerDiscoveryHandler() {
		private ByteBuffer emptyBuffer = ByteBuffer.allocate(0);

		@Override
		public boolean onDiscoverHost(DatagramChannel datagramChannel,
			InetSocketAddress fromAddress) throws IOException {
			// The zero-capacity buffer never has bytes to consume, so one instance can be reused
			// for every reply without rewinding.
			datagramChannel.send(emptyBuffer, fromAddress);
			return true;
		}
	};
}
