/*
 * Receives each message through b_2.a_2 and passes it, after e_2.g, to h_2.j.
 */
package logging2;

import ek.h_2;

import logging2.b_2;

import z.e_2;

public final class MessageLogger implements b_2.a_2 {
   @Override
   public void a(String message) {
      e_2.g(message, "message");
      h_2.j(h_2.a, message, 0, null, 6, null);
   }
}
