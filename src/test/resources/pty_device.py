# Device stand-in for the gate controller: opens a pseudo-terminal, prints the path of its serial
# side, then writes each hex line read on stdin to the line and prints what the app writes, in hex.
import os, pty, select, sys

master, slave = pty.openpty()
print(os.ttyname(slave), flush=True)
while True:
    ready, _, _ = select.select([sys.stdin, master], [], [])
    if sys.stdin in ready:
        line = sys.stdin.readline()
        if not line:
            break
        os.write(master, bytes.fromhex(line.strip()))
    if master in ready:
        print(os.read(master, 4096).hex().upper(), flush=True)
