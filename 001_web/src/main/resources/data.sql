INSERT INTO users (login) VALUES ('anonymous') ON CONFLICT (login) DO NOTHING;
