/*
 * Callback contract: implementers receive an address string through send.
 */
package com.brirovan.law.interf;

public interface AddressNEw {
    void send(String address);
}
